/*
 * Shows the text cursor in the name and phone fields while the soft keyboard is open and hides it
 * when the keyboard closes. The reported keyboard height is not used.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class KeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    final BuyCarApplicantInfoActivity activity;
    KeyboardListener(BuyCarApplicantInfoActivity activity){
        this.activity=activity;
    }
    @Override
    public void keyBoardShow(int height) {
        activity.binding.nameEdit.setCursorVisible(true);
        activity.binding.phoneEdit.setCursorVisible(true);
    }

    @Override
    public void keyBoardHide(int height) {
        activity.binding.nameEdit.setCursorVisible(false);
        activity.binding.phoneEdit.setCursorVisible(false);
    }
}
