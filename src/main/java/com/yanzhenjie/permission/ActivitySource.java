/*
 * Adapts an Activity to Source, so that a permission request reads its context from the activity
 * and starts the bridge screen straight from it, in the activity's own task.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivitySource implements Source {

    private Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
