/*
 * Acts as a popup dismiss listener that calls readPrizeInfo with the activity's post id as a
 * string; the server reply is only logged.
 */
package com.zalvitro.pi.ui.vote;

import razerdp.basepopup.BasePopupWindow;

class PrizeInfoOnDismiss extends BasePopupWindow.OnDismissListener {

	final VoteActivity activity;

	PrizeInfoOnDismiss(VoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.viewModel.readPrizeInfo(String.valueOf(activity.mPostId));
	}
}
