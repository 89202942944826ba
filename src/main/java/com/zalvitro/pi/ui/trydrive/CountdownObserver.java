/*
 * Drives the SMS code button through a countdown. Each emitted number becomes the button text, and
 * on completion the button is restored to a clickable send-again state and the submit button's
 * state is recomputed.
 */
package com.zalvitro.pi.ui.trydrive;

import android.annotation.SuppressLint;
import android.util.TypedValue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.zalvitro.databinding.R;

class CountdownObserver implements Observer<Long> {
	final TryDriveActivity activity;
	CountdownObserver(TryDriveActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public void onComplete() {
		// The submit button follows the form fields, as their own changes set it.
		new SubmitButtonStateCallback(activity).onPropertyChanged(null, 0);
		activity.binding.sendCodeText.setText(R.string.get_code_again);
		activity.binding.sendCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		activity.setRuleColor();
		activity.binding.sendCodeText.setClickable(true);
		activity.binding.sendCodeText.setEnabled(true);

		activity.closeTimer();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Any countdown still running is disposed before the new one is stored, so two timers do
		// not write the same label.
		activity.closeTimer();
		activity.mDisposable = d;
	}

	@Override
	public void onNext(Long aLong) {
		activity.binding.sendCodeText.setText(aLong + "s");
	}

	@Override
	public void onError(Throwable e) {

	}
}
