/*
 * Ignores the sender and property id, so any change on an attached observable makes the register
 * activity re-evaluate its commit button's enabled state.
 */
package com.zalvitro.pi.ui.account.register;

import androidx.databinding.Observable;

/**
 * 提交按钮状态监听器
 */
class CommitStateListener extends Observable.OnPropertyChangedCallback {

    final RegisterActivity activity;
    CommitStateListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.updateCommitBtnEnabled();
    }
}
