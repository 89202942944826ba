/*
 * Routes a reply with an untyped body to the view model's listener, tagged with the caller's
 * position. Code 0 calls onResponseSuccess and any other code calls onResponseFailure, both with
 * the body. Nothing happens without a listener, and errors are only printed.
 */
package com.zalvitro.pi.ui.pi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ObjectResponseNotifier implements Observer<BaseResponse<Object>> {
    final CarViewModel viewModel;
    final int position;
    ObjectResponseNotifier(CarViewModel viewModel, int position) {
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
