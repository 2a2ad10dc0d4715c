package com.raltavex.imageedit.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.yanzhenjie.permission.PermissionCallback;

public abstract class ExtActivity extends BaseActivity {
    /**
     * Each helper forwards to the matching ActivityUtils method. A null callback or options
     * is passed on as is.
     */
    public void showToast(String message) {
        ActivityUtils.showToast(this, message);
    }

    public void showKeyboard(View view) {
        ActivityUtils.showKeyboard(this, view);
    }

    public void requestPermissions(String[] permissions, @Nullable PermissionCallback callback) {
        ActivityUtils.requestPermissions(this, permissions, callback);
    }

    public void launchActivity(Class<? extends Activity> activityClass, @Nullable Bundle options) {
        ActivityUtils.startActivity(this, activityClass, options);
    }
}
