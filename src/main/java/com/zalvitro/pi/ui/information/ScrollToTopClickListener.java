/*
 * Debounced back-to-top click: the interval given at construction (500 ms from EssenceFragment)
 * blocks repeat taps, and each accepted click asks the recycler scroll helper to scroll to the
 * top.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.RecyclerScrollHelper;

class ScrollToTopClickListener extends ClickUtils.OnDebouncingClickListener {

    final EssenceFragment essenceFragment;
    final RecyclerScrollHelper scrollHelper;

    ScrollToTopClickListener(EssenceFragment essenceFragment, long interval,
                             RecyclerScrollHelper scrollHelper) {
        super(interval);
        this.essenceFragment = essenceFragment;
        this.scrollHelper = scrollHelper;
    }

    @Override
    public void onDebouncingClick(View v) {
        scrollHelper.scrollToTop();
    }
}
