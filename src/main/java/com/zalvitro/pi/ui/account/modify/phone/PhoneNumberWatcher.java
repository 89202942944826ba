/*
 * On each change to the view model's phoneNumber field, restyles the activity's submit button. The
 * button is enabled with the active background and white text when LoginInputUtils.isMobileNumber
 * accepts the number; otherwise it is disabled with the disabled background and text colour. The
 * watcher reads the activity's binding and view model directly, so it must be registered after
 * both exist, as PhoneModifyActivity.initData does.
 */
package com.zalvitro.pi.ui.account.modify.phone;

import android.annotation.SuppressLint;

import androidx.databinding.Observable;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginInputUtils;

class PhoneNumberWatcher extends Observable.OnPropertyChangedCallback {
  final PhoneModifyActivity activity;

  PhoneNumberWatcher(PhoneModifyActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  @Override
  public void onPropertyChanged(Observable sender, int propertyId) {
    // Both branches set the enabled state, background and text colour together, so the three
    // always match.
    if (LoginInputUtils.isMobileNumber(activity.viewModel.phoneNumber.get())) {
      activity.binding.submitText.setEnabled(true);
      activity.binding.submitText.setBackground(activity.getResources()
          .getDrawable(R.drawable.rectangle_button_31));
      activity.binding.submitText.setTextColor(activity.getResources().getColor(R.color.white));
    } else {
      activity.binding.submitText.setEnabled(false);
      activity.binding.submitText.setBackground(activity.getResources()
          .getDrawable(R.drawable.rectangle_button_31_disabled));
      activity.binding.submitText.setTextColor(activity.getResources()
          .getColor(R.color.text_disable));
    }
  }
}
