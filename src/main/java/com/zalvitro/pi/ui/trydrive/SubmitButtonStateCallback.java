/*
 * Recomputes whether the submit button is enabled from the view model's phone, code and name
 * fields and from the code layout's visibility, then restyles the button to match. It ignores the
 * sender and property id, so callers such as the countdown can pass null and 0.
 */
package com.zalvitro.pi.ui.trydrive;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.RegexUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.EmojiUtils;

class SubmitButtonStateCallback extends Observable.OnPropertyChangedCallback {
	final TryDriveActivity activity;
	SubmitButtonStateCallback(TryDriveActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public void onPropertyChanged(Observable sender, int propertyId) {
		if (activity.viewModel == null) return;
		String phone = activity.viewModel.phoneNumber.get();
		String code = activity.viewModel.smsCode.get();
		String name = activity.viewModel.userName.get();
		// Enabling needs a phone passing isMobileSimple, a non-empty code unless the code layout
		// is GONE, and a name of at least two characters without emoji. For example, the name "A"
		// keeps it disabled, and an INVISIBLE layout fails the code check.
		if (!RegexUtils.isMobileSimple(phone)
			|| !((activity.binding.secondLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(code)) || activity.binding.secondLayout.getVisibility() == View.GONE)
			|| TextUtils.isEmpty(name)
			|| EmojiUtils.containsEmoji(name)
			|| name.length() < 2) {
			activity.binding.actionText.setEnabled(false);
			activity.binding.actionText.setBackground(activity.getResources().getDrawable(R.drawable.bg_button_disabled));
			activity.binding.actionText.setTextColor(activity.getResources().getColor(R.color.text_unselected_gray));
		} else {
			activity.binding.actionText.setEnabled(true);
			activity.binding.actionText.setBackground(activity.getResources().getDrawable(R.drawable.bg_button_enabled));
			activity.binding.actionText.setTextColor(activity.getResources().getColor(R.color.text_white));
		}
	}
}
