/*
 * Passes the result of a car-type page request to the view model's listener, tagged with the
 * request code given at construction. A response code of 0 counts as success and any other code as
 * failure, and both pass the body. A stream error prints its stack trace and reports failure with
 * a null body. Nothing happens when the listener is null.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.CarType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CarTypeObserver implements Observer<BaseResponse<PageData<CarType>>> {
    final BuyCarViewModel viewModel;
    final int requestCode;

    CarTypeObserver(BuyCarViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<CarType>> response) {
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, response.getBody());
            }
        }
    }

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
