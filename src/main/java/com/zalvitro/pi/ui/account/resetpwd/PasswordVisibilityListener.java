/*
 * Reacts to the visibility flag changing by updating the toggle icon and switching both the
 * password and confirm fields between plain and masked text. Both fields follow the one flag, and
 * each keeps its caret at the end of its text after the switch.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zalvitro.databinding.R;

import java.util.Objects;

class PasswordVisibilityListener extends Observable.OnPropertyChangedCallback {

    final PasswordResetActivity activity;

    PasswordVisibilityListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Nothing is updated until the activity has a view model, so earlier changes are ignored.
        if (activity.viewModel == null) {
            return;
        }
        // The sender must be an ObservableBoolean; any other Observable would throw
        // ClassCastException here.
        boolean isVisible = ((ObservableBoolean) sender).get();

        // 图标显示状态
        activity.binding.togglePasswordButton.setImageResource(isVisible ?
                R.mipmap.icon_password_visible_h19 :
                R.mipmap.icon_password_invisible_h19);

        // 密码明文密文

        // 密码
        String text = Objects.requireNonNull(activity.binding.passwordInput.getText()).toString();
        activity.binding.passwordInput
                       .setTransformationMethod(isVisible ?
                                                        HideReturnsTransformationMethod.getInstance() :
                                                        PasswordTransformationMethod.getInstance());
        // Changing the transformation method can reset the caret, so it is moved back to the end;
        // empty text is skipped.
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            activity.binding.passwordInput.setSelection(text.length());
        }

        // 确认密码
        String textConfirm = Objects.requireNonNull(activity.binding.confirmInput.getText()).toString();
        activity.binding.confirmInput
                       .setTransformationMethod(isVisible ?
                                                        HideReturnsTransformationMethod.getInstance() :
                                                        PasswordTransformationMethod.getInstance());
        if (!TextUtils.isEmpty(textConfirm) && textConfirm.length() > 0) {
            activity.binding.confirmInput.setSelection(textConfirm.length());
        }
    }
}
