/*
 * Runs one permission request. When the checker already sees every permission granted, it answers
 * at once. Otherwise it registers a one-shot broadcast receiver on the source's context and starts
 * the bridge screen through the Source. When the bridge's broadcast arrives, it checks the grants
 * again.
 */
package com.yanzhenjie.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class RuntimeRequest implements PermissionRequest {

    private Source source;

    public RuntimeRequest(Source source) {
        this.source = source;
    }

    /**
     * When all are granted, the callback hears true at once. Otherwise the bridge asks the system
     * and broadcasts when the answer comes; the callback then hears whether all are granted.
     */
    @Override
    public void start(final String[] permissions, final PermissionCallback callback) {
        final Context context = source.getContext();
        if (AndPermission.hasPermissions(context, permissions)) {
            if (callback != null) callback.onResult(true);
            return;
        }
        // Registered before the bridge starts, so the answer cannot arrive before anyone listens.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistering first makes the receiver one-shot; each request registers its own
                // receiver. The callback then hears a fresh check, not the bridge's grant results.
                context.unregisterReceiver(this);
                if (callback != null) callback.onResult(AndPermission.hasPermissions(context, permissions));
            }
        }, new IntentFilter(AndPermission.bridgeAction(context, BridgeActivity.PERMISSIONS)));
        // This action has no suffix while the answer's action ends in the PERMISSIONS suffix, so
        // the two never match each other.
        source.startActivity(new Intent(AndPermission.bridgeAction(context, null))
                .setPackage(context.getPackageName())
                .putExtra(BridgeActivity.PERMISSIONS, permissions));
    }
}
