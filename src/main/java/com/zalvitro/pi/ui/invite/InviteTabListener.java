/*
 * Forwards tab changes to InviteActivity.changeTabTextView, passing true for the newly selected
 * tab and false for the one losing selection; reselecting a tab does nothing.
 */
package com.zalvitro.pi.ui.invite;

import com.google.android.material.tabs.TabLayout;

class InviteTabListener implements TabLayout.OnTabSelectedListener{
    final InviteActivity activity;
    InviteTabListener(InviteActivity activity){
        this.activity=activity;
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
