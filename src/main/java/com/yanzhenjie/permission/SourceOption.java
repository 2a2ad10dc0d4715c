/*
 * Holds the Source that AndPermission chose and hands it to a new RuntimeRequest on every
 * runtime() call. The requests share only that source and keep no state between calls.
 */
package com.yanzhenjie.permission;

import android.os.Build;

public class SourceOption implements Option {

    private Source source;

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

    public SourceOption(Source source) {
        this.source = source;
    }


    @Override
    public PermissionRequest runtime() {
        return new RuntimeRequest(source);
    }
}
