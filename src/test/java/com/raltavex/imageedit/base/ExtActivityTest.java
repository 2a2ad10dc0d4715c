/*
 * Checks ExtActivity's helpers on a real screen: the toast text, focus and a visible soft keyboard
 * for an attached field, and the started activity class together with the very Bundle that was
 * passed in.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ExtActivityTest {

    /**
     * A fresh screen, fully set up, for every test.
     */
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

    @Test
    public void showToastShowsTheMessage() {
        screen.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showKeyboardFocusesTheViewAndShowsTheKeyboard() {
        EditText field = new EditText(screen);
        // The field is attached to the screen's frame first, so it can take focus.
        screen.root.addView(field);
        screen.showKeyboard(field);
        assertTrue(field.hasFocus());
        assertTrue(shadowOf((InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void launchActivityStartsTheClassWithTheOptions() {
        Bundle options = new Bundle();
        screen.launchActivity(Screen.class, options);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Screen.class.getName(), started.intent.getComponent().getClassName());
        // assertSame checks that the same Bundle object arrives, not merely an equal one.
        assertSame(options, started.options);
    }
}
