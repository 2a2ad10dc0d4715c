/*
 * Adapts any Context to Source for requests made outside an Activity. Before starting the bridge,
 * startActivity adds FLAG_ACTIVITY_NEW_TASK to the caller's intent, so that intent object is
 * changed.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;

public class ContextSource implements Source {

    private Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // A context that is not an Activity can only start an activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
