/*
 * Turns a car loan plan reply into a callback on BuyCarViewModel's listener, always with request
 * type 0. The loading dialog is dismissed before the callback, both on a reply and on an error.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.CarLoanPlan;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class CarLoanPlanObserver implements Observer<BaseResponse<CarLoanPlan>> {
    final BuyCarViewModel viewModel;

    CarLoanPlanObserver(BuyCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<CarLoanPlan> response) {
        viewModel.dismissDialog();
        if (viewModel.listener != null) {
            // Code 0 counts as success. Any other code passes the body to onResponseFailure so the
            // listener can still read it.
            if (response.getCode() == 0) { // 正常
                viewModel.listener.onResponseSuccess(0, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(0, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        if (viewModel.listener != null) {
            // A transport error reports failure with a null body.
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
