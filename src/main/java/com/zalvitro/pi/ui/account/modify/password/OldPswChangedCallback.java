/*
 * Forwards every change of oldPsw to ModifyPswActivity.updateCommitBtnEnabled, which re-applies
 * the more-than-five-characters rule to the submit button.
 */
package com.zalvitro.pi.ui.account.modify.password;

import androidx.databinding.Observable;

/**
 * OnPropertyChangedCallback 属性变化回调
 */
class OldPswChangedCallback extends Observable.OnPropertyChangedCallback {

    final ModifyPswActivity activity;

    OldPswChangedCallback(ModifyPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();
    }
}
