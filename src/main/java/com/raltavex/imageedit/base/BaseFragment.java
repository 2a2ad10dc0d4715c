/*
 * Base fragment that inflates its layout once and keeps that root view for the fragment's
 * lifetime, then runs all four Initializable hooks in order on the first onResume only.
 */
package com.raltavex.imageedit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements Initializable {

    private boolean initialized = false;

    @Nullable
    @Override
    public View getView() {
        // Returns the cached root rather than the framework's view, so it stays non-null from the
        // first onCreateView on, even after the view is destroyed.
        return rootView;
    }

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        preCreate();
        super.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    public void preCreate() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is reused, a second onCreateView returns the already populated view
        // instead of inflating a fresh one.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;
            initViews();
            initData();
            initListeners();
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
