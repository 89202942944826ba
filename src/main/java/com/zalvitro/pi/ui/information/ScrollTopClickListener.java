/*
 * Debounced click handler that scrolls a NowFragment list back to the top through the fragment's
 * mScrollTopUtil, with the debounce window supplied by the caller.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * 回到顶部的点击
 */
class ScrollTopClickListener extends ClickUtils.OnDebouncingClickListener {
    final NowFragment fragment;

    ScrollTopClickListener(NowFragment fragment, long millis) {
        super(millis);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        fragment.mScrollTopUtil.scrollToTop();
    }
}
