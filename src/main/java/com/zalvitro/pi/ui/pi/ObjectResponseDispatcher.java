/*
 * Passes an untyped reply body to the view model's listener under the given position. It calls
 * onResponseSuccess for code 0 and onResponseFailure otherwise. With no listener the reply is
 * dropped; errors are only logged and the listener is not told of them.
 */
package com.zalvitro.pi.ui.pi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ObjectResponseDispatcher implements Observer<BaseResponse<Object>> {
    final CarViewModel viewModel;
    final int position;

    ObjectResponseDispatcher(CarViewModel viewModel, int position) {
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
