/*
 * Switches the binding screen between its phone step and its password step when bindType changes.
 */
package com.zalvitro.pi.ui.account.bindphone;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

class BindTypeCallback extends Observable.OnPropertyChangedCallback {
    final BindPhoneActivity activity;

    BindTypeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        final int type = ((ObservableInt) sender).get();

        // Value 1 shows the phone layout and 2 shows the password layout; other values, such as
        // the -999 used during restore, change nothing.
        if (type == 1) {
            activity.binding.phoneLayout.setVisibility(View.VISIBLE);
            activity.binding.passwordLayout.setVisibility(View.GONE);
            String phone = activity.viewModel.phone.get();
            // Resetting the field to empty and back forces a change notification, so that field's
            // callback re-runs updateCommitBtnEnabled for the new step.
            activity.viewModel.phone.set("");
            activity.viewModel.phone.set(phone);
        } else if (type == 2) {
            activity.binding.phoneLayout.setVisibility(View.GONE);
            activity.binding.passwordLayout.setVisibility(View.VISIBLE);
            String password = activity.viewModel.password.get();
            activity.viewModel.password.set("");
            activity.viewModel.password.set(password);
        }
    }
}
