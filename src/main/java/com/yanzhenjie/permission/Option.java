/*
 * Step between AndPermission.with and a request: runtime() builds a new request.
 */
package com.yanzhenjie.permission;

public interface Option {
    PermissionRequest runtime();
}
