/*
 * Strategy for checking grants; AndPermission holds one StandardChecker behind it.
 */
package com.yanzhenjie.permission;

import android.content.Context;

/**
 * Checks permissions.
 */
public interface PermissionChecker {
    boolean hasPermissions(Context context, String... permissions);
}
