/*
 * Activity that logs each ExtActivity hook by name. Its content is an empty FrameLayout with a
 * generated id, kept in root, so that views and fragments can be attached to it.
 */
package com.raltavex.imageedit.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** A screen as the app writes one: it logs its hooks and shows an empty frame. */
public class Screen extends ExtActivity {
    public final List<String> log = new ArrayList<>();
    public FrameLayout root;

    @Override
    public void preCreate() {
        // The framework's create restores the saved state.
        log.add("preCreate, restored " + getSavedStateRegistry().isRestored());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged after super.onCreate returns, so the flag reads true here.
        log.add("onCreate, restored " + getSavedStateRegistry().isRestored());
        root = new FrameLayout(this);
        // A generated id lets fragment transactions use root as their container.
        root.setId(View.generateViewId());
        setContentView(root);
    }

    @Override
    public void initViews() {
        log.add("initViews");
    }

    @Override
    public void initData() {
        log.add("initData");
    }

    @Override
    public void initListeners() {
        log.add("initListeners");
    }

    @Override
    public void loadData() {
        log.add("loadData");
    }
}
