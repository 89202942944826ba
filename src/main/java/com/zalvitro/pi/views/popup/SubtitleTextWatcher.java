package com.zalvitro.pi.views.popup;

import android.text.Editable;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Keeps the subtitle within the popup's maxLength characters; longer input is cut back with a
 * hint.
 */
class SubtitleTextWatcher implements TextWatcher {
    final SubtitlePopup popup;

    SubtitleTextWatcher(SubtitlePopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > popup.maxLength) {
            s.delete(popup.maxLength, s.length());
            ToastUtils.showWarningShort("最多输入" + popup.maxLength + "个字");
        }
    }
}
