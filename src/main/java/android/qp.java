package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class qp implements sp {

    private Activity a;

    public qp(Activity activity) {
        this.a = activity;
    }

    @Override
    public Context a() {
        return a;
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }
}
