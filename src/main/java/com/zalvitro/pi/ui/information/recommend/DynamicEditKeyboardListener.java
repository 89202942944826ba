/*
 * Ties the topic text field's focus to the soft keyboard: focus is requested when the keyboard
 * shows and cleared when it hides, and the height is not used.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class DynamicEditKeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {

    final DynamicEditActivity activity;

    DynamicEditKeyboardListener(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardHide(int height) {
        activity.binding.topicEditText.clearFocus();
    }

    @Override
    public void keyBoardShow(int height) {
        activity.binding.topicEditText.requestFocus();
    }
}
