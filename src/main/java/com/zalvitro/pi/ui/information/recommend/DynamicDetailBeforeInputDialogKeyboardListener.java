/*
 * Watches the soft keyboard and tears down the activity's input dialog when the keyboard hides,
 * leaving the show event unused.
 */
package com.zalvitro.pi.ui.information.recommend;

import androidx.fragment.app.Fragment;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class DynamicDetailBeforeInputDialogKeyboardListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    final DynamicDetailActivity3Before activity;

    DynamicDetailBeforeInputDialogKeyboardListener(DynamicDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardShow(int height) {
    }

    @Override
    public void keyBoardHide(int height) {
        //当键盘隐藏的时候 内存回收掉dialog
        Fragment inputDialogFragment = this.activity.mInputDialogFragment;
        if (inputDialogFragment != null) {
            if (inputDialogFragment.isVisible()) {
                this.activity.mInputDialogFragment.dismissAllowingStateLoss();
            }
            // The field is cleared even when the dialog was not visible, so the next comment
            // action has to create a new dialog.
            this.activity.mInputDialogFragment = null;
        }
    }
}
