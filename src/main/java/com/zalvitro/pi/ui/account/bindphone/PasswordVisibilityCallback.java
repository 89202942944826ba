/*
 * Applies the shared password visibility flag to the binding screen: it swaps the eye icon and
 * switches both password inputs between plain and masked text.
 */
package com.zalvitro.pi.ui.account.bindphone;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zalvitro.databinding.R;

import java.util.Objects;

class PasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final BindPhoneActivity activity;

    PasswordVisibilityCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Skips all work while the activity's view model is not yet set.
        if (activity.viewModel == null) {
            return;
        }
        final boolean visible = ((ObservableBoolean) sender).get();
        activity.binding.eyeButton.setImageResource(visible ? R.drawable.ic_visibility_24dp : R.drawable.ic_visibility_off_24dp);
        // The text is read before the transformation changes so the caret can be put back at its
        // end afterwards; requireNonNull throws if the input has no text object.
        String oldConfirmPass = Objects.requireNonNull(activity.binding.confirmEdit.getText()).toString();
        activity.binding.confirmEdit.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        // Empty text needs no caret move; the main password field below is handled the same way.
        if (!TextUtils.isEmpty(oldConfirmPass) && oldConfirmPass.length() > 0) {
            activity.binding.confirmEdit.setSelection(oldConfirmPass.length());
        }

        String oldPass = Objects.requireNonNull(activity.binding.passwordEdit.getText()).toString();
        activity.binding.passwordEdit.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        if (!TextUtils.isEmpty(oldPass) && oldPass.length() > 0) {
            activity.binding.passwordEdit.setSelection(oldPass.length());
        }
    }
}
