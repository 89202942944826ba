/*
 * Re-evaluates the commit button through the activity whenever either password field changes; one
 * instance listens to both the password and the confirmation fields.
 */
package com.zalvitro.pi.ui.account.bindphone;

import androidx.databinding.Observable;

class PasswordFieldCallback extends Observable.OnPropertyChangedCallback {
    final BindPhoneActivity activity;

    PasswordFieldCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();
    }
}
