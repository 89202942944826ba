/*
 * Responds to a change of the register screen's password-visibility flag by swapping the eye icon
 * and switching the masking of both password inputs together. The sender is cast to
 * ObservableBoolean, so it must be registered only on such a field. Nothing happens while the
 * activity has no view model yet.
 */
package com.zalvitro.pi.ui.account.register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zalvitro.databinding.R;

import java.util.Objects;

/**
 * 密码可见性监听器
 */
class PasswordVisibilityListener extends Observable.OnPropertyChangedCallback {
    final RegisterActivity activity;
    PasswordVisibilityListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (activity.viewModel == null) {
            return;
        }

        boolean isVisible = ((ObservableBoolean) sender).get();

        // 更新
        final int resId = isVisible ? R.drawable.ic_browse_state : R.drawable.ic_browse_state_off;
        activity.binding.icon1.setImageResource(resId);
        // The text is read before the transformation is swapped so the caret can be put back at
        // its end afterwards; for example, with "abc123" the selection goes to 6.
        String pwd = Objects.requireNonNull(activity.binding.input3.getText()).toString();
        activity.binding.input3.setTransformationMethod(
                isVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
        if (!TextUtils.isEmpty(pwd) && pwd.length() > 0) {
            activity.binding.input3.setSelection(pwd.length());
        }

        // input2 gets the same steps, so both password fields show or hide together.
        pwd = Objects.requireNonNull(activity.binding.input2.getText()).toString();
        activity.binding.input2.setTransformationMethod(
                isVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
        if (!TextUtils.isEmpty(pwd) && pwd.length() > 0) {
            activity.binding.input2.setSelection(pwd.length());
        }
    }
}
