/*
 * Applies the view model's visibility flag to both new-password inputs. It swaps the eye icon,
 * switches each field between plain and masked text, and moves each cursor to the end of its
 * existing text.
 */
package com.zalvitro.pi.ui.account.modify.password;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.util.Objects;

import com.zalvitro.databinding.R;

class NewPswVisibilityCallback extends Observable.OnPropertyChangedCallback {

    final ModifySetNewPswActivity activity;

    NewPswVisibilityCallback(ModifySetNewPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Does nothing while the activity has no view model, so no binding fields are touched
        // before setup.
        if(activity.viewModel == null){
            return;
        }
        // The sender is the ObservableBoolean this callback was registered on in
        // initViewObservable; true shows the text and the visibility_off icon.
        boolean visibility = ((ObservableBoolean)sender).get();
        activity.binding.ivToggleVisibility.setImageResource(visibility ? R.mipmap.visibility_off : R.mipmap.visibility);
        // The text is read before the transformation is switched so the cursor can be placed after
        // its last character; an empty field gets no selection change.
        String content = Objects.requireNonNull(activity.binding.etPwdNew.getText()).toString();
        activity.binding.etPwdNew.setTransformationMethod(visibility
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if(!TextUtils.isEmpty(content) && content.length() > 0){
            activity.binding.etPwdNew.setSelection(content.length());
        }

        // The same steps repeat for the confirmation input, so both fields always share one
        // visibility state.
        content = Objects.requireNonNull(activity.binding.etPwdConfirm.getText()).toString();
        activity.binding.etPwdConfirm.setTransformationMethod(visibility
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if(!TextUtils.isEmpty(content) && content.length() > 0){
            activity.binding.etPwdConfirm.setSelection(content.length());
        }
    }
}
