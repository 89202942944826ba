package com.zalvitro.pi.ui.trydrive;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows or hides the second layout depending on whether the typed number equals loginPhone,
 * ignoring case.
 */
class PhoneInputWatcher implements TextWatcher {

	final TryDriveActivity activity;
	PhoneInputWatcher(TryDriveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String input = activity.binding.phoneInput.getText().toString();
		// On a match, codeInput is cleared and the second layout hidden, so no SMS code is
		// required.
		if (input.equalsIgnoreCase(activity.loginPhone)) {
			activity.binding.codeInput.setText("");
		}
		activity.binding.secondLayout.setVisibility(input.equalsIgnoreCase(activity.loginPhone) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
