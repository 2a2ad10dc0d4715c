/*
 * Starts asking for the given permissions; RuntimeRequest allows a null callback.
 */
package com.yanzhenjie.permission;

/**
 * A permission request.
 */
public interface PermissionRequest {
    void start(String[] permissions, PermissionCallback callback);
}
