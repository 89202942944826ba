/*
 * Delivers the charge-setting reply to the view model's listener. Each emitted BaseResponse has
 * its body stamped with the start time and duration that were sent, then goes to onResponseSuccess
 * when the code is 0 and to onResponseFailure otherwise, tagged with the caller's request code.
 */
package com.zalvitro.pi.ui.charge;

import com.zalvitro.pi.model.charge.Charge;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ChargeResponseObserver implements Observer<BaseResponse<Charge>>{

    final ChargeTimeViewModel viewModel;
    final String startTime;
    final String time;
    final int requestCode;

    ChargeResponseObserver(ChargeTimeViewModel viewModel, String startTime,String time, int requestCode) {
        this.viewModel=viewModel;
        this.startTime=startTime;
        this.time=time;
        this.requestCode=requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Charge> success) {
        // Nothing happens when no listener is bound, and the body is not stamped either.
        if (viewModel.listener != null) {
            if (success.getBody() != null) {
                success.getBody().setStartTime(startTime);
                // Overwrites the server's time with the requested one, so "0" yields 0; a
                // non-numeric string throws NumberFormatException here.
                success.getBody().setTime(Integer.parseInt(time));
            }
            if (success.getCode()==0){
                viewModel.listener.onResponseSuccess(requestCode, success.getBody());
            }else {
                viewModel.listener.onResponseFailure(requestCode, success.getBody());
            }
        }
    }

    /**
     * Errors are printed and reported to the listener as a failure with a null body.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
