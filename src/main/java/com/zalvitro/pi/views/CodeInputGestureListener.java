package com.zalvitro.pi.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * A tap on the code boxes puts the focus into the hidden input and opens the keyboard.
 */
class CodeInputGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CodeInputView view;

    CodeInputGestureListener(CodeInputView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        view.edittext.requestFocus();
        KeyboardUtils.showSoftInput(view.edittext);
        return true;
    }
}
