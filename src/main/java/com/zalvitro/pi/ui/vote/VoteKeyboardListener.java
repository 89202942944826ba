/*
 * Ignores keyboard shows. When the keyboard hides, it dismisses the activity's input dialog if
 * visible and always clears that reference, so later code finds mInputDialogFragment null.
 */
package com.zalvitro.pi.ui.vote;

import androidx.fragment.app.Fragment;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class VoteKeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {

	final VoteActivity activity;

	VoteKeyboardListener(VoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void keyBoardShow(int height) {
	}

	@Override
	public void keyBoardHide(int height) {
		Fragment inputDialogFragment = activity.mInputDialogFragment;
		if (inputDialogFragment != null) {
			if (inputDialogFragment.isVisible()) {
				activity.mInputDialogFragment.dismissAllowingStateLoss();
			}
			activity.mInputDialogFragment = null;
		}
	}
}
