package android;

import android.content.Context;
import android.content.Intent;

/**
 * The source a request starts from.
 */
public interface sp {
    Context a();

    void a(Intent intent);
}
