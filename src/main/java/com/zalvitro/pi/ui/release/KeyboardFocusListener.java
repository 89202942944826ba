package com.zalvitro.pi.ui.release;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher.KeyBoardChangeListener;

/**
 * Moves focus to or from the content input as the soft keyboard shows or hides.
 */
class KeyboardFocusListener implements KeyBoardChangeListener {
    final ReleaseDynamicActivity activity;

    KeyboardFocusListener(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    /**
     * Focus follows the keyboard, so the content input loses focus when the keyboard hides.
     */
    @Override
    public void keyBoardHide(int height) {
        activity.binding.contentEdit.clearFocus();
    }

    /**
     * Showing the keyboard puts focus back on the content input.
     */
    @Override
    public void keyBoardShow(int height) {
        activity.binding.contentEdit.requestFocus();
    }
}
