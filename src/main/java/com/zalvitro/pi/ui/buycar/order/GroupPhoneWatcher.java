package com.zalvitro.pi.ui.buycar.order;

import android.text.Editable;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

/**
 * Keeps the draft of the order form's phone number (company purchase) for this user (key
 * "group_buy_phone" + user id), which setData restores on the next visit.
 */
class GroupPhoneWatcher implements TextWatcher {
    final BuyCarOrderActivity activity;

    GroupPhoneWatcher(BuyCarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SPUtils.getInstance().put("group_buy_phone" + UserSession.getUserId(), editable.toString());
    }
}
