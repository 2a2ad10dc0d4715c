/*
 * Bridge screen that RuntimeRequest launches. On first creation it requests the permissions from
 * its intent extra. Any answer, granted or not, sends one broadcast scoped to this package, which
 * RuntimeRequest's receiver listens for.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Transparent screen that asks the system for the permissions it carries, broadcasts when the
 * answer comes and finishes.
 */
public class BridgeActivity extends Activity {

    /** The extra that carries the permissions, and the suffix of the answer's action. */
    public static final String PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the screen is recreated from saved state, so the system is not asked a
        // second time.
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The broadcast carries no result, because the receiver checks the grants itself.
        // setPackage keeps the broadcast inside this app.
        sendBroadcast(new Intent(AndPermission.bridgeAction(this, PERMISSIONS)).setPackage(getPackageName()));
        finish();
    }
}
