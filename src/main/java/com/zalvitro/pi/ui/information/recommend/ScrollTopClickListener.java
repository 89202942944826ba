/*
 * Asks the recommend fragment's scroll-top helper to scroll to the top on a click, ignoring repeat
 * clicks within the given interval in milliseconds.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ScrollTopClickListener extends ClickUtils.OnDebouncingClickListener {

    final RecommendFragment fragment;

    ScrollTopClickListener(RecommendFragment fragment, long intervalMillis) {
        super(intervalMillis);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        fragment.mScrollTopUtil.scrollToTop();
    }
}
