/*
 * Adds a Page fragment to a Screen, detaches it and attaches it again. The test checks that the
 * layout is inflated only once, that the same view goes back into the screen's frame, and that the
 * setup hooks run only once and in order.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.*;

import android.view.*;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        final List<String> log = new ArrayList<>();

        @Override
        public int getLayoutId() {
            // The root of this layout is a TextView with id text1, which the first check relies
            // on.
            return android.R.layout.simple_list_item_1;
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
        public void initData() {
            log.add("initData");
        }

        @Override
        public void loadData() {
            log.add("loadData");
        }
    }

    @Test
    public void inflatesOnceAndSetsUpOnFirstResume() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FragmentManager fragments = screen.getSupportFragmentManager();
        Page page = new Page();
        // commitNow runs the transaction at once, so getView already returns the view on the next
        // line.
        fragments.beginTransaction().add(screen.root.getId(), page).commitNow();
        View view = page.getView();
        assertEquals(android.R.id.text1, view.getId());

        // Detached and attached again, the fragment asks for its view anew and resumes again.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        // Called directly, onCreateView still returns the first view rather than inflating a new
        // one.
        assertSame(view, page.onCreateView(LayoutInflater.from(screen), null, null));
        assertSame(screen.root, view.getParent());
        // The second attach resumes the fragment again, yet nothing is added to the log.
        assertEquals(Arrays.asList("initViews", "initData", "initListeners", "loadData"), page.log);
    }
}
