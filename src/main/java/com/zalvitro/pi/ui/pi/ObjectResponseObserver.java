/*
 * Sends an untyped reply to the view model's listener with the caller's position, as a success
 * when the code is 0 and as a failure for any other code, carrying the body either way. A null
 * listener drops the reply, and an error only prints its stack trace.
 */
package com.zalvitro.pi.ui.pi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ObjectResponseObserver implements Observer<BaseResponse<Object>> {
    final CarViewModel viewModel;
    final int position;

    ObjectResponseObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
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
