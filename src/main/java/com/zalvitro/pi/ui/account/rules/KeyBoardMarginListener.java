/*
 * Keeps WebActivity's web area above the soft keyboard. When the keyboard shows, the bottom margin
 * of the web parent layout becomes the keyboard height. When it hides, the margin goes back to 0.
 */
package com.zalvitro.pi.ui.account.rules;

import android.widget.RelativeLayout;

import com.zalvitro.pi.utils.SoftKeyBoardWatcher;

class KeyBoardMarginListener implements SoftKeyBoardWatcher.KeyBoardChangeListener {

    final WebActivity activity;

    KeyBoardMarginListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void keyBoardHide(int height) {
        try {
            // The cast requires the parent's params to be RelativeLayout params. A failure is only
            // printed, and the margin stays as it was.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.binding.webParentLayout.getLayoutParams();
            params.bottomMargin = 0;
            activity.binding.webParentLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.binding.webParentLayout.getLayoutParams();
            params.bottomMargin = height;
            activity.binding.webParentLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
