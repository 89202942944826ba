/*
 * Delivers the online-status reply to the view model's listener under the given position, as a
 * success for code 0 and a failure for any other code, passing the body either way. A missing
 * listener drops the reply, and errors are only printed and produce no callback.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.vehicle.OnLineResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class OnLineStatusObserver implements Observer<BaseResponse<OnLineResponse>> {
    final CarViewModel viewModel;
    final int position;

    OnLineStatusObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<OnLineResponse> response) {
        if (viewModel.listener == null) return;
        if (response.getCode() == 0) {
            viewModel.listener.onResponseSuccess(position, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(position, response.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
