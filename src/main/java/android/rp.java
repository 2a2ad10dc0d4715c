package android;

import android.content.Context;
import android.content.Intent;

public class rp implements sp {

    private Context a;

    public rp(Context context) {
        this.a = context;
    }

    @Override
    public Context a() {
        return a;
    }

    @Override
    public void a(Intent intent) {
        // A context that is not an Activity can only start an activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.startActivity(intent);
    }
}
