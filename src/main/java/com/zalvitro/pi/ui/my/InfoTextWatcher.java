package com.zalvitro.pi.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the view model's nickname equal to the one shown, which the nickname editor is opened
 * with.
 */
class InfoTextWatcher implements TextWatcher {
    final MyInfoActivity activity;

    InfoTextWatcher(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String nickName = s.toString();
        if (!TextUtils.equals(nickName, activity.viewModel.nickName.get())) {
            activity.viewModel.nickName.set(nickName);
        }
    }
}
