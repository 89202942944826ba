/*
 * Keeps the tab labels of MaintenanceActivity in step with selection by calling changeTabTextView
 * with true for the tab just selected and false for the one just left.
 */
package com.zalvitro.pi.ui.maintenance;

import com.google.android.material.tabs.TabLayout;

class MaintenanceTabListener implements TabLayout.OnTabSelectedListener {
    final MaintenanceActivity activity;

    MaintenanceTabListener(MaintenanceActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.changeTabTextView(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.changeTabTextView(tab, false);
    }

    /**
     * Reselecting a tab leaves the labels as they are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
