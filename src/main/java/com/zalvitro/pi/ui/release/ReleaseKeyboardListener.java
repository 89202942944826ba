/*
 * Keeps the content editor's focus in step with the soft keyboard: showing the keyboard focuses it
 * and hiding it clears focus, and the height is ignored.
 */
package com.zalvitro.pi.ui.release;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class ReleaseKeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    final ReleaseQuestionActivity activity;

    ReleaseKeyboardListener(ReleaseQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardHide(int height) {
        activity.binding.contentEdit.clearFocus();
    }

    @Override
    public void keyBoardShow(int height) {
        activity.binding.contentEdit.requestFocus();
    }
}
