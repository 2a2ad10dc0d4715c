package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.dp;
import android.mo;
import android.po;
import android.qp;
import android.rp;
import android.sp;
import android.text.TextUtils;

public class b {

    private static final po a = new mo();

    public static String a(Context context, String suffix) {
        // Example: package "com.example.app" with suffix "x" gives
        // "com.example.app.andpermission.bridge.x". An empty or null suffix adds nothing, not even
        // the dot.
        return context.getPackageName() + ".andpermission.bridge"
                + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
    }

    public static dp b(Context context) {
        return new c(a(context));
    }

    public static boolean a(Context context, String... permissions) {
        return a.a(context, permissions);
    }

    private static sp a(Context context) {
        // ContextWrapper chains are unwrapped until an Activity or a non-wrapper context is found.
        if (context instanceof Activity) {
            return new qp(((Activity) context));
        } else if (context instanceof ContextWrapper) {
            return a(((ContextWrapper) context).getBaseContext());
        } else {
            return new rp(context);
        }
    }
}
