/*
 * Forwards tab selection changes to MyPublishActivity.changeTabTextView, giving the newly chosen
 * tab the selected style and the tab left the normal style; reselecting a tab changes nothing.
 */
package com.zalvitro.pi.ui.account.publish;

import com.google.android.material.tabs.TabLayout;

class TabChangeListener implements TabLayout.OnTabSelectedListener {
	final MyPublishActivity activity;

	TabChangeListener(MyPublishActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tabSelected) {

		activity.changeTabTextView(tabSelected, true);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

		activity.changeTabTextView(tab, false);
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
