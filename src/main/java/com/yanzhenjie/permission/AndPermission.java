/*
 * Entry point for permission work. with() picks a Source for the given context and returns an
 * Option whose runtime() builds a request. hasPermissions() defers to one shared checker.
 * bridgeAction() names both the action that starts the bridge screen and the action on which it
 * broadcasts its answer.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

public class AndPermission {

    /**
     * A single checker with no state serves every call.
     */
    private static final PermissionChecker CHECKER = new StandardChecker();

    public static String bridgeAction(Context context, String suffix) {
        // Example: package "com.example.app" with suffix "x" gives
        // "com.example.app.andpermission.bridge.x". An empty or null suffix adds nothing, not even
        // the dot.
        return context.getPackageName() + ".andpermission.bridge"
                + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
    }

    public static Option with(Context context) {
        return new SourceOption(getSource(context));
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return CHECKER.hasPermissions(context, permissions);
    }

    private static Source getSource(Context context) {
        // ContextWrapper chains are unwrapped until an Activity or a non-wrapper context is found.
        if (context instanceof Activity) {
            return new ActivitySource((Activity) context);
        } else if (context instanceof ContextWrapper) {
            return getSource(((ContextWrapper) context).getBaseContext());
        } else {
            // An application context unwraps to its base context, which is neither an Activity nor
            // a wrapper, so it ends up here and its bridge starts in a new task.
            return new ContextSource(context);
        }
    }
}
