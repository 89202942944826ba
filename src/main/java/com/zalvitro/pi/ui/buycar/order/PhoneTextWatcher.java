/*
 * Watches the phone field of the applicant form. On each change it hides section2 when the typed
 * number matches the login phone and rechecks whether the form is complete. After each change it
 * saves the text for the current user.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

class PhoneTextWatcher implements TextWatcher {
    final BuyCarApplicantInfoActivity activity;
    PhoneTextWatcher(BuyCarApplicantInfoActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        String phone = activity.binding.phoneEdit.getText().toString();
        // The whole field is compared, ignoring case; any difference makes section2 visible.
        activity.binding.section2.setVisibility(phone.equalsIgnoreCase(activity.loginPhone) ? View.GONE : View.VISIBLE);
        activity.checkFormComplete();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The key ends with the user id, so for user 17 the value is stored under
        // "person_buy_phone17".
        SPUtils.getInstance().put("person_buy_phone" + UserSession.getUserId(), editable.toString());
    }
}
