/*
 * Checks BaseAdapter through a Words subclass. A null list counts as empty. Inside a real
 * RecyclerView, each bound item is logged with its position, and a click on a plain item reaches
 * the item click listener with that position. An item whose holder set its own click listener
 * keeps that listener.
 */
package com.raltavex.imageedit.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    /** Lists words; the item "own" sets its own click listener. */
    static class Words extends BaseAdapter<String> {
        final List<String> log = new ArrayList<>();

        Words(List<String> items) {
            super(items);
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).equals("own") ? 1 : 0;
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // Only views of type 1, here the word "own", get a listener of their own, so the test
            // can check that the adapter leaves it in place.
            if (viewType == 1) view.setOnClickListener(v -> log.add("own click"));
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(@NonNull BaseViewHolder holder, @NonNull String word, int position) {
            log.add("bind " + word + " " + position);
        }
    }

    @Test
    public void nullListHasNoItems() {
        assertEquals(0, new Words(null).getItemCount());
    }

    @Test
    public void bindsItemsAndReportsClicks() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Words words = new Words(new ArrayList<>(Arrays.asList("a", "b", "own")));
        words.setItemClickListener((view, position) -> words.log.add("click " + position));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(words);
        screen.root.addView(list);
        // Idling the main looper lets the RecyclerView lay out and bind its children before any
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        BaseViewHolder b = (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
        // findView returns the item view itself, because the root of simple_list_item_1 is a
        // TextView with id text1.
        assertSame(b.itemView, b.findView(android.R.id.text1));
        b.itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The click on the third item logs only "own click" and no "click 2", so the listener set
        // in onCreateItemViewHolder stays in place.
        assertEquals(Arrays.asList("bind a 0", "bind b 1", "bind own 2", "click 1", "own click"), words.log);
    }
}
