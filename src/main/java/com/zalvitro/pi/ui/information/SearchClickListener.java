/*
 * Debounced click handler that makes ExploreFragment open UserSearchActivity, with the caller
 * supplying the debounce window.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * 打开用户搜索页的点击
 */
class SearchClickListener extends ClickUtils.OnDebouncingClickListener {
    final ExploreFragment fragment;

    SearchClickListener(ExploreFragment fragment, long millis) {
        super(millis);
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        fragment.startActivity(UserSearchActivity.class);
    }
}
