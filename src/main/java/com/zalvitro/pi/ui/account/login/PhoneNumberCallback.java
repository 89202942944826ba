/*
 * Enables LoginActivity's get-code button with the login style only when the phone field passes
 * RegexUtils.isMobileSimple. Any value that fails the check disables it with the red-radius
 * background and the dimmer text colour.
 */
package com.zalvitro.pi.ui.account.login;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.RegexUtils;
import com.zalvitro.databinding.R;

class PhoneNumberCallback extends Observable.OnPropertyChangedCallback {
    final LoginActivity activity;

    PhoneNumberCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onPropertyChanged(Observable databinding, int propertyId) {
        // The callback does nothing while the view model isn't set.
        if (activity.viewModel == null) {
            return;
        }
        String accountName = activity.viewModel.phone.get();
        if (RegexUtils.isMobileSimple(accountName)) {
            activity.binding.btnGetCode.setEnabled(true);
            activity.binding.btnGetCode.setBackground(activity.getResources().getDrawable(R.drawable.shape_login_button));
            activity.binding.btnGetCode.setTextColor(activity.getResources().getColor(R.color.login_text_color));
            return;
        }
        activity.binding.btnGetCode.setEnabled(false);
        activity.binding.btnGetCode.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_radius_5));
        activity.binding.btnGetCode.setTextColor(activity.getResources().getColor(R.color.activity_text_color));
    }
}
