/*
 * Keeps the get-code button in step with the phone field. On each change to the view model's
 * phoneNum, the watcher checks it with LoginInputUtils.isMobileNumber. It then either enables the
 * button with a blue background and white text, or disables it with a grey background and grey
 * text.
 */
package com.zalvitro.pi.ui.account.trust;

import android.annotation.SuppressLint;

import androidx.databinding.Observable;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginInputUtils;

class PhoneInputWatcher extends Observable.OnPropertyChangedCallback {
    final TrustDeviceActivity activity;

    PhoneInputWatcher(TrustDeviceActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // The value is read from the view model, not from the observable argument, so this watcher
        // only gives correct results when it is registered on phoneNum.
        if (LoginInputUtils.isMobileNumber(activity.viewModel.phoneNum.get())) { //数据在变化，校验是否符合手机号
            activity.binding.getCodeButton.setEnabled(true);
            activity.binding.getCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_blue_bg));
            activity.binding.getCodeButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            activity.binding.getCodeButton.setEnabled(false);
            activity.binding.getCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_grey_bg));
            activity.binding.getCodeButton.setTextColor(activity.getResources().getColor(R.color.text_grey_5));
        }
    }
}
