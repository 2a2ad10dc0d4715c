/*
 * Hears true only when every requested permission is granted, otherwise false.
 */
package com.yanzhenjie.permission;

/**
 * Hears the answer to a permission request.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
