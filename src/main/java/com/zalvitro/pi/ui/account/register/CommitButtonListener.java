/*
 * Property-change callback that makes the register activity recompute whether its commit button is
 * enabled whenever any observable it is attached to changes.
 */
package com.zalvitro.pi.ui.account.register;

import androidx.databinding.Observable;

class CommitButtonListener extends Observable.OnPropertyChangedCallback {
    final RegisterActivity activity;

    CommitButtonListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();
    }
}
