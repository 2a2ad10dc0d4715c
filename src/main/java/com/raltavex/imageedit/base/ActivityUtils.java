/*
 * Static helpers that act on an Android context or activity: they change the window's alpha, show
 * a short toast, focus a view and raise the soft keyboard for it, start an activity by class, and
 * run a runtime permission request through AndPermission. The permission callback hears its answer
 * either at once, when all are granted, or after the bridge screen answers.
 */
package com.raltavex.imageedit.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionCallback;

/**
 * Helpers for ExtActivity and BasePopupWindow.
 */
public class ActivityUtils {

    /**
     * Sets the alpha of the activity's window; BasePopupWindow dims the background with it.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // The attributes object must be written back with setAttributes, because changing its
        // alpha field alone does not update the window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first because the input method is shown for the view that holds focus.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The options are handed to startActivity as they are, null included.
     */
    public static void startActivity(Context context, Class<? extends Activity> activityClass, Bundle options) {
        context.startActivity(new Intent(context, activityClass), options);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // An Activity becomes an ActivitySource, so the bridge screen starts in the activity's own
        // task.
        AndPermission.with(activity).runtime().start(permissions, callback);
    }
}
