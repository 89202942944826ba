/*
 * Swaps the eye icon when passwordVisibility.visible changes. It also switches the password field
 * between plain and masked text. Afterwards it puts the cursor back at the end of any existing
 * text, so a toggle doesn't leave the cursor elsewhere.
 */
package com.zalvitro.pi.ui.account.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zalvitro.databinding.R;

class PasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final LoginAccountActivity activity;

    PasswordVisibilityCallback(LoginAccountActivity loginAccountActivity) {
        this.activity = loginAccountActivity;
    }

    @Override
    public void onPropertyChanged(Observable databinding, int propertyId) {
        if (activity.viewModel == null) {
            return;
        }
        // The cast relies on this callback being registered only on the ObservableBoolean visible.
        boolean isVisible = ((ObservableBoolean) databinding).get();
        activity.binding.togglePasswordButton.setImageResource(isVisible ? R.drawable.icon_password_open : R.drawable.icon_password_close);
        String oldPassword = activity.binding.passwordInput.getText().toString();
        activity.binding.passwordInput.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Empty text skips the selection. For "abc" the cursor moves to 3.
        if (!TextUtils.isEmpty(oldPassword) && oldPassword.length() > 0) {
            activity.binding.passwordInput.setSelection(oldPassword.length());
        }
    }
}
