package android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yanzhenjie.permission.BridgeActivity;
import com.yanzhenjie.permission.b;

public class op implements pp {

    private sp a;

    public op(sp source) {
        this.a = source;
    }

    /**
     * When all are granted, the callback hears true at once. Otherwise the bridge asks the system
     * and broadcasts when the answer comes; the callback then hears whether all are granted.
     */
    @Override
    public void a(final String[] permissions, final un callback) {
        final Context context = a.a();
        if (b.a(context, permissions)) {
            if (callback != null) callback.a(true);
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                if (callback != null) callback.a(b.a(context, permissions));
            }
        }, new IntentFilter(b.a(context, BridgeActivity.a)));
        a.a(new Intent(b.a(context, (String) null))
                .setPackage(context.getPackageName())
                .putExtra(BridgeActivity.a, permissions));
    }
}
