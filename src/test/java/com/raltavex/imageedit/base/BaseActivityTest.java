/*
 * Builds a Screen through create, start and resume, then pauses and resumes it. It checks the hook
 * order that Screen logged and two system UI flags on the decor view.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void hooksRunInOrderAndLoadDataOnlyOnFirstResume() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // The second resume must add nothing to the log, so loadData appears only once.
        controller.pause().resume();
        Screen screen = controller.get();

        // preCreate sees the registry not yet restored and onCreate sees it restored, so preCreate
        // is expected to run before the framework's create, and the init hooks after it in this
        // order.
        assertEquals(Arrays.asList("preCreate, restored false", "onCreate, restored true", "initViews",
                "initData", "initListeners", "loadData"), screen.log);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Masking keeps only these two flags, so other flags set on the decor view do not fail the
        // check.
        assertEquals(flags, screen.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }
}
