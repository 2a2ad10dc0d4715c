/*
 * Where a request starts from: it supplies the context for checks and receivers, and it starts the
 * bridge screen.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;

/**
 * The source a request starts from.
 */
public interface Source {
    Context getContext();

    void startActivity(Intent intent);
}
