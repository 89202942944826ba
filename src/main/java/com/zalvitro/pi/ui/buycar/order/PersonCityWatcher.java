package com.zalvitro.pi.ui.buycar.order;

import android.text.Editable;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

/**
 * Keeps the draft of the order form's registration city (personal purchase) for this user (key
 * "person_buy_city" + user id), which setData restores on the next visit.
 */
class PersonCityWatcher implements TextWatcher {
    final BuyCarOrderActivity activity;

    PersonCityWatcher(BuyCarOrderActivity activity) {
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
        SPUtils.getInstance().put("person_buy_city" + UserSession.getUserId(), editable.toString());
    }
}
