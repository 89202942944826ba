/*
 * Forwards a paged list of charge points to the view model's listener, tagged with the caller's
 * position. Code 0 goes to onResponseSuccess and any other code to onResponseFailure, both with
 * the whole page body. Errors are only logged, and no dialog is touched.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.charge.ChargePoint;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class ChargePointListObserver implements Observer<BaseResponse<PageData<ChargePoint>>> {
    final CarViewModel viewModel;
    final int position;

    ChargePointListObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<ChargePoint>> response) {
        // With no listener the reply is dropped.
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
