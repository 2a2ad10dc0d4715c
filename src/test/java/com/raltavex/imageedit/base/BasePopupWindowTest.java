/*
 * Checks BasePopupWindow against a 200x100 anchor placed at margins 50, 100 in the screen's frame.
 * The hooks run once, on the first show, and the content can be searched only after it. Each
 * position code places the window and picks an animation style, unless a style was set.
 * showAtActivity dims the screen until dismiss.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.auto.photo.cutter.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BasePopupWindowTest {

    static class Popup extends BasePopupWindow {
        final List<String> log = new ArrayList<>();

        Popup() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        public void onViewReady(@NonNull View contentView) {
            log.add("onViewReady");
        }

        @Override
        public void initViews() {
            log.add("initViews");
        }

        @Override
        public void initListeners() {
            log.add("initListeners");
        }

        @Override
        public void onDismissed() {
            log.add("onDismissed");
        }
    }

    /**
     * JUnit builds a new instance for every test, so each test gets a fresh screen, popup and
     * anchor.
     */
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    private final Popup popup = new Popup();
    private final View anchor = new View(screen);

    @Before
    public void addAnchor() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        params.setMargins(50, 100, 0, 0);
        screen.root.addView(anchor, params);
        // Idling lays out the anchor so its location in the window is known before any show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the popup at the 200x100 anchor; returns the offsets of its window from the anchor's bottom left. */
    private int[] show(int position) {
        // Dismissing first lets the same popup be shown again at another position.
        popup.dismiss();
        popup.showAnimated(anchor, position);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        // Subtracting the anchor's location and its height of 100 leaves the offset from the
        // anchor's bottom left corner.
        return new int[]{window.x - at[0], window.y - at[1] - 100};
    }

    @Test
    public void placesContentByPositionWithItsAnimation() {
        // Before the first show there is no content to search, so the lookup throws.
        assertThrows(RuntimeException.class, () -> popup.findViewById(android.R.id.text1));
        int[] inside = show(16);
        int w = popup.getContentView().getMeasuredWidth();
        int h = popup.getContentView().getMeasuredHeight();
        assertEquals(Arrays.asList("onViewReady", "initViews", "initListeners"), popup.log);
        assertEquals(android.R.id.text1, popup.findViewById(android.R.id.text1).getId());
        // Code 16 centres the content on the anchor. x is 100 - w/2, half the anchor's width less
        // half the content's. y is -50 - h/2, which puts the content's middle level with the
        // anchor's middle.
        assertEquals(Arrays.asList(100 - w / 2, -50 - h / 2, R.style.BaseAnimStyle),
                Arrays.asList(inside[0], inside[1], popup.getAnimationStyle()));

        int[] outsideLeft = show(22);
        // Code 22 puts the content fully left of the anchor, at -w, at the same height, and
        // switches to the right-to-left style.
        assertEquals(Arrays.asList(-w, -50 - h / 2, R.style.BaseAnimStyle_RIGHT_2_LEFT),
                Arrays.asList(outsideLeft[0], outsideLeft[1], popup.getAnimationStyle()));

        int[] byDefault = show(0);
        // Code 0 leaves the window at the anchor's bottom left with the base style.
        assertEquals(Arrays.asList(0, 0, R.style.BaseAnimStyle),
                Arrays.asList(byDefault[0], byDefault[1], popup.getAnimationStyle()));

        popup.setAnimationStyle(R.style.BaseAnimStyle_UP_2_BOTTOM);
        show(22);
        // Once a style is set, it is kept even for a code that would pick another one.
        assertEquals(R.style.BaseAnimStyle_UP_2_BOTTOM, popup.getAnimationStyle());
    }

    @Test
    public void showAtActivityDimsTheWindowUntilDismiss() {
        popup.setOnDismissListener(() -> popup.log.add("listener"));
        popup.setBackgroundAlpha(0.4f);
        popup.showAtActivity(screen, 16);
        // Idling for 500 ms lets posted work finish before the alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0.4f, screen.getWindow().getAttributes().alpha, 0.001f);
        popup.dismiss();
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001f);
        // The three hook entries come first, so the dismiss entries sit at indexes 3 and 4: the
        // listener runs before onDismissed.
        assertEquals(Arrays.asList("listener", "onDismissed"), popup.log.subList(3, 5));
    }
}
