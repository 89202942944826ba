package com.zalvitro.pi.ui.buycar.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Verification code field of the applicant form: the next button needs it while section2 shows.
 */
class SmsCodeWatcher implements TextWatcher {
    final BuyCarApplicantInfoActivity activity;

    SmsCodeWatcher(BuyCarApplicantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.smsCode = charSequence.toString();
        activity.checkFormComplete();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
