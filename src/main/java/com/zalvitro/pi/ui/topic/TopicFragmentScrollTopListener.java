/*
 * Debounced click handler that scrolls the fragment's list back to the top through mScrollTopUtil;
 * repeat clicks within debounceTime are dropped by the base class.
 */
package com.zalvitro.pi.ui.topic;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class TopicFragmentScrollTopListener extends ClickUtils.OnDebouncingClickListener {

    final TopicFragment fragment;

    TopicFragmentScrollTopListener(TopicFragment fragment, long debounceTime) {
        super(debounceTime);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        fragment.mScrollTopUtil.scrollToTop();
    }

}
