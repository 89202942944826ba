/*
 * Re-evaluates the login button whenever the phone or password field changes. The same instance is
 * registered on both fields, so an edit to either checks both. The button is enabled with the
 * login style only when neither field is empty. Otherwise it is disabled with the red-radius
 * background.
 */
package com.zalvitro.pi.ui.account.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.zalvitro.databinding.R;

class LoginInputCallback extends Observable.OnPropertyChangedCallback {
    final LoginAccountActivity activity;

    LoginInputCallback(LoginAccountActivity loginAccountActivity) {
        this.activity = loginAccountActivity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onPropertyChanged(Observable databinding, int propertyId) {
        // The callback does nothing while the view model isn't set.
        if (activity.viewModel == null) {
            return;
        }
        String accountName = activity.viewModel.phone.get();
        String password = activity.viewModel.password.get();
        // TextUtils.isEmpty treats null and "" alike. For example, phone "138" with password ""
        // leaves the button disabled.
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(password)) {
            activity.binding.loginButton.setEnabled(false);
            activity.binding.loginButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_radius_5));
            activity.binding.loginButton.setTextColor(activity.getResources().getColor(R.color.activity_text_color));
            return;
        }
        activity.binding.loginButton.setEnabled(true);
        activity.binding.loginButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_login_button));
        activity.binding.loginButton.setTextColor(activity.getResources().getColor(R.color.login_text_color));
    }
}
