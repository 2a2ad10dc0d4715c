/*
 * Drives PhotoScreen from start to finish and prints each step. The list shows three photos, and a
 * click on the second one toasts its name, shows the popup over the dimmed screen and starts the
 * bridge. The bridge is then built from that intent and answered as if the user allowed. The
 * callback's answer and the alpha after dismiss are printed last.
 */
package com.raltavex.imageedit.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavex.imageedit.base.*;
import com.yanzhenjie.permission.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * A screen lists photos; a click toasts the photo, opens a popup over the dimmed screen and asks
 * for the camera. Run it with {@code mvn -B test -Dtest=ExampleRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    public static class PhotoScreen extends ExtActivity {
        RecyclerView list;
        final Photos photos = new Photos();
        /**
         * The popup shows a single TextView whose text is set once the view is ready; it needs no
         * other setup.
         */
        final BasePopupWindow popup = new BasePopupWindow(android.R.layout.simple_list_item_1) {
            @Override
            public void onViewReady(@NonNull View contentView) {
                ((TextView) contentView).setText("Cut tools");
            }

            @Override
            public void initViews() {
            }

            @Override
            public void initListeners() {
            }
        };
        /**
         * Set by the permission callback, which may run at once or only after the bridge's
         * broadcast arrives.
         */
        String camera = "not asked";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list = new RecyclerView(this);
            setContentView(list);
        }

        @Override
        public void initViews() {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(photos);
            popup.setBackgroundAlpha(0.5f);
        }

        @Override
        public void initData() {
            photos.items.addAll(Arrays.asList("beach.jpg", "cat.png", "portrait.jpg"));
        }

        @Override
        public void initListeners() {
            photos.setItemClickListener((view, position) -> {
                showToast("Cut " + photos.items.get(position));
                popup.showAtActivity(this, 16);
                // The listener runs on every click, so each click asks again; when the permission
                // is already granted, camera turns "granted" at once.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, granted -> camera = granted ? "granted" : "refused");
            });
        }

        @Override
        public void loadData() {
            // initData added the items without notifying the adapter, so this call makes the list
            // show them.
            photos.notifyDataSetChanged();
        }
    }

    static class Photos extends BaseAdapter<String> {
        @Override
        public BaseViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindItemViewHolder(@NonNull BaseViewHolder holder, @NonNull String photo, int position) {
            holder.<TextView>findView(android.R.id.text1).setText(photo);
        }
    }

    @Test
    public void run() {
        PhotoScreen screen = Robolectric.buildActivity(PhotoScreen.class).setup().get();
        // Idling lets the list lay out its three children before they are counted.
        idle();
        System.out.println("list shows " + screen.list.getChildCount() + " photos");

        // Child 1 is the second row, cat.png, so the toast reads "Cut cat.png".
        screen.list.getChildAt(1).performClick();
        idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "; popup showing: "
                + screen.popup.isShowing() + ", screen alpha " + screen.getWindow().getAttributes().alpha);

        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        System.out.println("permission dialog asks for " + Arrays.toString(asked) + "; the user allows");
        // Grants are set on the application before the result arrives, because the callback checks
        // the grants again rather than reading the result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // 0 is the value of PERMISSION_GRANTED.
        bridge.onRequestPermissionsResult(1, asked, new int[]{0});
        // Idling delivers the bridge's broadcast to the receiver registered on the screen.
        idle();
        System.out.println("camera: " + screen.camera);

        screen.popup.dismiss();
        System.out.println("popup dismissed, screen alpha " + screen.getWindow().getAttributes().alpha);
    }

    private static void idle() {
        // 500 ms on the main looper covers posted work such as layout and broadcast delivery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
