package android;

import android.content.Context;

/**
 * Checks permissions.
 */
public interface po {
    boolean a(Context context, String... permissions);
}
