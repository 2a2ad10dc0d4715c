/*
 * Checks the grants one at a time through ContextCompat.checkSelfPermission.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class StandardChecker implements PermissionChecker {

    /**
     * True only when every permission is granted to the context.
     */
    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted. An empty array returns true. For
        // example, CAMERA granted but RECORD_AUDIO not gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
