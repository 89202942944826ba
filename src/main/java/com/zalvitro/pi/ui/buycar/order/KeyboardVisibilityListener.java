/*
 * Ties the order form's text cursors to soft keyboard visibility. When the watcher reports the
 * keyboard hidden, the cursor of each of the seven edit texts is turned off; when it is shown,
 * they are turned back on. The reported height is not used.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

/**
 * 页面键盘显示状态
 */
class KeyboardVisibilityListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {
    final BuyCarOrderActivity activity;

    KeyboardVisibilityListener(BuyCarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardHide(int height) {
        // The fields listed here must match those in keyBoardShow, or a field's cursor stays in
        // whatever state it last had.
        activity.binding.editText7.setCursorVisible(false);
        activity.binding.editText3.setCursorVisible(false);
        activity.binding.editText4.setCursorVisible(false);
        activity.binding.editText2.setCursorVisible(false);
        activity.binding.editText1.setCursorVisible(false);
        activity.binding.editText5.setCursorVisible(false);
        activity.binding.editText6.setCursorVisible(false);
    }

    @Override
    public void keyBoardShow(int height) {
        activity.binding.editText7.setCursorVisible(true);
        activity.binding.editText3.setCursorVisible(true);
        activity.binding.editText4.setCursorVisible(true);
        activity.binding.editText2.setCursorVisible(true);
        activity.binding.editText1.setCursorVisible(true);
        activity.binding.editText5.setCursorVisible(true);
        activity.binding.editText6.setCursorVisible(true);
    }
}
