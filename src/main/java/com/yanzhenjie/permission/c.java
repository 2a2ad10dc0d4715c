package com.yanzhenjie.permission;

import android.bp;
import android.cp;
import android.dp;
import android.ep;
import android.fp;
import android.op;
import android.os.Build;
import android.pp;
import android.sp;

public class c implements dp {

    private sp a;

    static {
        // Runs once when the class loads. The created objects are not kept, so only their
        // construction matters. The choice depends on SDK level O, then M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            new cp();
        else
            new bp();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            new fp();
        else
            new ep();
    }

    public c(sp target) {
        this.a = target;
    }


    @Override
    public pp a() {
        return new op(a);
    }
}
