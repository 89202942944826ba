/*
 * Keeps the real-name submit button's enabled state and look in step with the form. One instance
 * is registered on both the name and idCard fields. Each change re-reads both values and switches
 * the button between its enabled and disabled styles.
 */
package com.zalvitro.pi.ui.account.realname;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.Observable;

class ButtonStateCallback extends Observable.OnPropertyChangedCallback {
    final RealNameActivity activity;

    ButtonStateCallback(RealNameActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // With no view model there is nothing to read, so the button is left as it is.
        if (activity.viewModel == null) {
            //viewModel为空时不处理
            return;
        }
        final String name = activity.viewModel.name.get();
        final String idCard = activity.viewModel.idCard.get();

        // TextUtils.isEmpty treats null and "" alike, so name "A" with idCard "" disables the
        // button. The ID format is not checked here, only on submit.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            activity.binding.submitButton.setEnabled(false);
            activity.binding.submitButton.setBackground(activity.getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_input_background));
            activity.binding.submitButton.setTextColor(activity.getResources().getColor(com.zalvitro.databinding.R.color.colorGrayHighlight));
        } else {
            activity.binding.submitButton.setEnabled(true);
            activity.binding.submitButton.setBackground(activity.getResources().getDrawable(com.zalvitro.databinding.R.drawable.bg_ok_btn));
            activity.binding.submitButton.setTextColor(activity.getResources().getColor(com.zalvitro.databinding.R.color.colorWhite));
        }
    }
}
