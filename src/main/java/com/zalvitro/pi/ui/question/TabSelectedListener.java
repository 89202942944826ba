/*
 * Restyles tabs as they are selected or unselected. Selecting tab 4 while no user session is
 * logged in starts the login flow instead of applying the selected style.
 */
package com.zalvitro.pi.ui.question;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.pi.utils.LoginUtils;

import unnamed.UserSession;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final DiscoverQuestionActivity activity;
    
    TabSelectedListener(DiscoverQuestionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 4 && !UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
        } else {
            activity.changeTabTextView(tab, true);
        }
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.changeTabTextView(tab, false);
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    
    }
}
