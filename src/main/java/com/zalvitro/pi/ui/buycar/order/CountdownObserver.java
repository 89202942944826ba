/*
 * Drives a countdown on the applicant info screen from a stream of Long ticks. Subscribing hands
 * the Disposable to the activity, and each tick shows the current value in label6. Completion
 * re-enables and restyles label8 and resets label6 so both can be used again.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.util.TypedValue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final BuyCarApplicantInfoActivity activity;
    CountdownObserver(BuyCarApplicantInfoActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSubscribe( Disposable d) {
        // closeTimer is called before mDisposable is replaced, so it acts on the subscription held
        // before this one.
        activity.closeTimer();
        activity.mDisposable=d;
    }

    @Override
    public void onNext(Long number) {
        // A tick of 42 is shown as "42s".
        activity.binding.label6.setText(number+"s");
    }

    @Override
    public void onError(Throwable e) {

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onComplete() {

        activity.binding.label8.setEnabled(true);
        activity.binding.label8.setBackgroundResource(2131230994);
        activity.binding.label8.setTextColor(activity.getResources().getColor(2131099960));
        activity.binding.label6.setText(2131689587);
        activity.binding.label6.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        activity.setRuleColor();
        activity.binding.label6.setClickable(true);
        activity.binding.label6.setEnabled(true);
        // closeTimer runs last, after all the views have been restored.
        activity.closeTimer();
    }
}
