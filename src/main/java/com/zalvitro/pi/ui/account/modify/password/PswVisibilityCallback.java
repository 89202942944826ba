/*
 * Applies the visibility flag to the current-password input of ModifyPswActivity. It swaps the eye
 * icon, switches between plain and masked text, and moves the cursor to the end of the existing
 * text.
 */
package com.zalvitro.pi.ui.account.modify.password;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.util.Objects;

import com.zalvitro.databinding.R;

class PswVisibilityCallback extends Observable.OnPropertyChangedCallback {

    final ModifyPswActivity activity;

    PswVisibilityCallback(ModifyPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Returns early while the activity's view model is unset, so no binding fields are used
        // before setup.
        if(activity.viewModel == null){
            return;
        }
        // The sender is the flag registered in initViewObservable; true shows plain text with the
        // visibility_off icon, false masks it.
        boolean visibility = ((ObservableBoolean)sender).get();
        activity.binding.visibilityIcon.setImageResource(visibility ? R.mipmap.visibility_off : R.mipmap.visibility);
        // The current text is captured so that, after the transformation switch, the cursor can go
        // after its last character; empty text is left alone.
        String content = Objects.requireNonNull(activity.binding.passwordInput.getText()).toString();
        activity.binding.passwordInput.setTransformationMethod(visibility
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if(!TextUtils.isEmpty(content)  && content.length() > 0){
            activity.binding.passwordInput.setSelection(content.length());
        }
    }
}
