/*
 * Re-evaluates the get-code button state through the activity whenever the phone field changes,
 * including forced re-notifications.
 */
package com.zalvitro.pi.ui.account.bindphone;

import androidx.databinding.Observable;

class PhoneFieldCallback extends Observable.OnPropertyChangedCallback {
    final BindPhoneActivity activity;

    PhoneFieldCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();

    }
}
