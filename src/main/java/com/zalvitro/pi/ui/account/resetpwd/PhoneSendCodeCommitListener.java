/*
 * Callback that makes the phone code activity recheck its commit button state.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import androidx.databinding.Observable;

class PhoneSendCodeCommitListener extends Observable.OnPropertyChangedCallback {

    final PhoneSendCodeActivity activity;

    PhoneSendCodeCommitListener(PhoneSendCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Sender and property id are ignored, so every change triggers the same recheck.
        activity.updateCommitBtnEnabled();
    }
}
