/*
 * Calls the activity's changeTabTextView with true for the newly selected tab and false for the
 * tab losing selection.
 */
package com.zalvitro.pi.ui.order.center;

import com.google.android.material.tabs.TabLayout;

class UserLoanBuyCarOrderTabListener implements TabLayout.OnTabSelectedListener {

  final UserLoanBuyCarOrderActivity activity;

  UserLoanBuyCarOrderTabListener(UserLoanBuyCarOrderActivity userLoanBuyCarOrderActivity) {
    activity = userLoanBuyCarOrderActivity;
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
   * Reselecting a tab leaves its styling unchanged.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
