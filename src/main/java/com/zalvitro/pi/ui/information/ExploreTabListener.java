/*
 * Forwards TabLayout selection changes to ExploreFragment.changeTabTextView, with true for the tab
 * gaining selection and false for the tab losing it, so the fragment restyles both.
 */
package com.zalvitro.pi.ui.information;

import com.google.android.material.tabs.TabLayout;

/**
 * 切换tab时更新tab文字样式
 */
class ExploreTabListener implements TabLayout.OnTabSelectedListener {
    final ExploreFragment fragment;

    ExploreTabListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.changeTabTextView(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.changeTabTextView(tab, false);
    }

    /**
     * Tapping the already selected tab keeps its style, so nothing is done.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
