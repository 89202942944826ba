/*
 * Callback that makes the password reset activity recheck its commit button state.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import androidx.databinding.Observable;

class PasswordResetCommitListener extends Observable.OnPropertyChangedCallback {

    final PasswordResetActivity activity;

    PasswordResetCommitListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Sender and property id are ignored; any change triggers a full recheck.
        activity.updateCommitBtnEnabled();
    }
}
