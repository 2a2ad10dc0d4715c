/*
 * Exercises the permission package from a Screen and from the application: the names of the bridge
 * actions, the all-or-nothing check, and the short path when a permission is already granted. It
 * also runs full rounds through the bridge, refusing and then granting, and checks the new-task
 * flag when the request comes from a context that is not an Activity.
 */
package com.yanzhenjie.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.raltavex.imageedit.base.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    private final List<Boolean> heard = new ArrayList<>();

    @Test
    public void namesTheBridgeActions() {
        // The package part of the action is the app's own package name.
        assertEquals("com.auto.photo.cutter.andpermission.bridge.x", AndPermission.bridgeAction(app, "x"));
        assertEquals("com.auto.photo.cutter.andpermission.bridge", AndPermission.bridgeAction(app, ""));
    }

    @Test
    public void checkIsTrueOnlyWhenAllAreGranted() {
        shadowOf(app).grantPermissions(CAMERA);
        assertTrue(AndPermission.hasPermissions(app, CAMERA));
        // One permission that is not granted makes the whole check false.
        assertFalse(AndPermission.hasPermissions(app, CAMERA, RECORD_AUDIO));
    }

    @Test
    public void grantedAlreadyAnswersTrueWithoutTheBridge() {
        shadowOf(app).grantPermissions(CAMERA);
        screen.requestPermissions(new String[]{CAMERA}, heard::add);
        assertEquals(List.of(true), heard);
        // Nothing is started when the answer comes at once.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Asks from the screen and answers on the bridge, as the system's dialog would. */
    private void askAndAnswer(boolean grant) {
        screen.requestPermissions(new String[]{CAMERA}, heard::add);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Building the bridge from the intent runs onCreate, which asks for the permissions.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        assertArrayEquals(new String[]{CAMERA}, shadowOf(bridge).getLastRequestedPermission().requestedPermissions);

        // Grants are set before the result because the receiver checks them again; the result
        // array alone decides nothing.
        if (grant) shadowOf(app).grantPermissions(CAMERA);
        bridge.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{grant ? 0 : -1});
        // Idling delivers the broadcast to the receiver registered on the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void bridgeAnswerReachesTheCallback() {
        askAndAnswer(false);
        assertEquals(List.of(false), heard);
        askAndAnswer(true);
        // Each ask registers and removes its own receiver, so every answer is heard only once.
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void fromNonActivityContextBridgeStartsInNewTask() {
        // A null callback is allowed; only the started intent is checked here.
        AndPermission.with(app).runtime().start(new String[]{CAMERA}, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AndPermission.bridgeAction(app, ""), intent.getAction());
        // The application unwraps to a ContextSource, which adds this flag.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
