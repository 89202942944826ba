/*
 * Passes the result of a car-version page request to the view model's listener, always under
 * request code 0. Response code 0 means success and anything else means failure, with the body
 * passed either way. An error prints its stack trace and reports failure with a null body, and a
 * null listener drops the result.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.CarVersion;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CarVersionObserver implements Observer<BaseResponse<PageData<CarVersion>>> {
    final BuyCarViewModel viewModel;

    CarVersionObserver(BuyCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<CarVersion>> response) {
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(0, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(0, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onComplete() {
    }
}
