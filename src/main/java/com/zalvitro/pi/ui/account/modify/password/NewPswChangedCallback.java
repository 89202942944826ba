/*
 * Forwards every change of newPsw or confirmPsw to updateCommitBtnEnabled, which recomputes the
 * submit button from both fields together.
 */
package com.zalvitro.pi.ui.account.modify.password;

import androidx.databinding.Observable;

/**
 * OnPropertyChangedCallback 属性变化回调
 */
class NewPswChangedCallback extends Observable.OnPropertyChangedCallback {

    final ModifySetNewPswActivity activity;

    NewPswChangedCallback(ModifySetNewPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();
    }
}
