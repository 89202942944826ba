/*
 * Closes the detail activity's comment input dialog when the soft keyboard hides; showing the
 * keyboard does nothing.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class InputDialogKeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    final DynamicDetailActivity activity;

    InputDialogKeyboardListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide(int height) {
        if (activity.mInputDialogFragment != null) {
            if (activity.mInputDialogFragment.isVisible()) {
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state.
                activity.mInputDialogFragment.dismissAllowingStateLoss();
            }
            // Cleared even when the dialog was already hidden, so the field never keeps a fragment
            // after the keyboard closes.
            activity.mInputDialogFragment = null;
        }

    }
}
