/*
 * Base activity that lays content out under the system bars and drives the Initializable hooks:
 * initViews, initData and initListeners run in onPostCreate, then loadData runs once, on the first
 * resume.
 */
package com.raltavex.imageedit.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements Initializable {

    private boolean initialized = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass work here comes ahead of the AppCompat setup.
        preCreate();
        super.onCreate(savedInstanceState);

        //全屏模式
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }


    public void preCreate() {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Later resumes skip loadData.
        if (!initialized) {
            initialized = true;
            loadData();
        }
    }
}
