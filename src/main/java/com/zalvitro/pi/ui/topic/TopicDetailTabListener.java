/*
 * Forwards tab changes to the detail activity's changeTabTextView, passing true when a tab is
 * selected and false when it is unselected; reselecting a tab changes nothing.
 */
package com.zalvitro.pi.ui.topic;

import com.google.android.material.tabs.TabLayout;

class TopicDetailTabListener implements TabLayout.OnTabSelectedListener{

    final TopicDetailActivity activity;

    TopicDetailTabListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.changeTabTextView(tab,true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.changeTabTextView(tab,false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
