/*
 * Lifecycle hooks that BaseActivity and BaseFragment call in a fixed order.
 */
package com.raltavex.imageedit.base;

public interface Initializable {
    void initViews();
    void initListeners();
    void initData();
    void loadData();
}
