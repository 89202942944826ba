package com.zalvitro.pi.ui.buycar.order;

import android.text.Editable;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

/**
 * Owner name field of the applicant form: refreshes the next button and keeps the draft under
 * "person_buy_name" followed by the user ID.
 */
class OwnerNameWatcher implements TextWatcher {
    final BuyCarApplicantInfoActivity activity;

    OwnerNameWatcher(BuyCarApplicantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.checkFormComplete();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SPUtils.getInstance().put("person_buy_name" + UserSession.getUserId(), editable.toString());
    }
}
