/*
 * Closes the activity's comment input dialog when the soft keyboard hides and sets
 * mInputDialogFragment to null. A keyboard show does nothing.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class KeyboardVisibilityHandler implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    private final RichTextDetailActivity activity;

    KeyboardVisibilityHandler(RichTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide(int height) {
        if (activity.mInputDialogFragment != null) {
            if (activity.mInputDialogFragment.isVisible()) {
                activity.mInputDialogFragment.dismissAllowingStateLoss();
            }
            // The reference is cleared even when the dialog was not visible, so later null checks
            // on mInputDialogFragment treat it as gone.
            activity.mInputDialogFragment = null;
        }
    }

}
