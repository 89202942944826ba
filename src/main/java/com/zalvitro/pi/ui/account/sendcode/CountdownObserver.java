/*
 * Drives the resend countdown that SendCodeActivity.setDelayTimer subscribes to. Each tick writes
 * the remaining seconds into the submit button. Completion turns the button back into a clickable
 * submit action. The subscription handle lives in the activity's mDisposable, which closeTimer and
 * onDestroy use to stop the countdown.
 */
package com.zalvitro.pi.ui.account.sendcode;

import android.annotation.SuppressLint;
import android.util.TypedValue;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final SendCodeActivity activity;

    CountdownObserver(SendCodeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onComplete() {
        activity.binding.submitText.setText(R.string.submit);
        activity.binding.submitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        activity.binding.submitText.setTextColor(activity.getResources().getColor(R.color.color_ff9500));
        activity.binding.submitText.setBackground(activity.getResources().getDrawable(R.drawable.bg_corner_ff9500_4_stroke_2));
        activity.binding.submitText.setClickable(true);
        activity.binding.submitText.setEnabled(true);
        // The countdown has already ended here; closeTimer just disposes the handle stored in
        // onSubscribe.
        activity.closeTimer();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so closeTimer and onDestroy can dispose the countdown. Each new timer disposes
        // and replaces the previous one.
        if (activity.mDisposable != null && !activity.mDisposable.isDisposed()) {
            activity.mDisposable.dispose();
        }
        activity.mDisposable = d;
    }

    @Override
    public void onNext(Long countDown) {
        // countDown runs from 60 down to 0, as mapped in setDelayTimer, and fills the
        // sms_send_interval format.
        activity.binding.submitText.setText(String.format(activity.getResources().getString(R.string.sms_send_interval), countDown));
    }

    @Override
    public void onError(Throwable e) {

    }
}
