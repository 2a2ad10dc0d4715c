package com.raltavex.imageedit.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.zn;

import androidx.annotation.Nullable;

import com.yanzhenjie.permission.PermissionCallback;

public abstract class ExtActivity extends BaseActivity {
    /**
     * Each helper forwards to the zn.a overload matching its arguments. A null callback or options
     * is passed on as is.
     */
    public void showToast(String message) {
        zn.a(this, message);
    }

    public void showKeyboard(View view) {
        zn.a(this, view);
    }

    public void requestPermissions(String[] permissions, @Nullable PermissionCallback callback) {
        zn.a(this, permissions, callback);
    }

    public void launchActivity(Class<? extends Activity> activityClass, @Nullable Bundle options) {
        zn.a(this, activityClass, options);
    }
}
