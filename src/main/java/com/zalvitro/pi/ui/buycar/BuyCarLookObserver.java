/*
 * Turns the result of a car look request into callbacks on the view model's bound listener.
 * Response code 0 reports success with the body, and any other code reports failure with the body.
 * A stream error prints the trace and reports failure with null, and request type is always 0.
 * Nothing is reported when no listener is bound.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.CarLook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class BuyCarLookObserver implements Observer<BaseResponse<PageData<CarLook>>> {

    final BuyCarViewModel viewModel;

    BuyCarLookObserver(BuyCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<CarLook>> response) {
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
        if (viewModel.listener != null)
            viewModel.listener.onResponseFailure(0, null);
    }

    @Override
    public void onComplete() {

    }
}
