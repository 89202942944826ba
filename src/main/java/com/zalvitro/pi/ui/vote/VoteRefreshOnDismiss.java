/*
 * When its popup is dismissed, reloads the vote event for the activity's post through
 * loadVoteData.
 */
package com.zalvitro.pi.ui.vote;

import razerdp.basepopup.BasePopupWindow;

class VoteRefreshOnDismiss extends BasePopupWindow.OnDismissListener {
	
	final VoteActivity activity;

	VoteRefreshOnDismiss(VoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.viewModel.loadVoteData(activity.mPostId);
	}
}
