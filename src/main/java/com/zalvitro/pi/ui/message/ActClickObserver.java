/*
 * Holds the view model for the request built by MessageViewModel.setActClick, but it ignores every
 * callback: a success, a failure or an error from that request changes nothing and reaches no
 * listener.
 */
package com.zalvitro.pi.ui.message;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ActClickObserver implements Observer<BaseResponse<Object>> {
    final MessageViewModel viewModel;

    ActClickObserver(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
