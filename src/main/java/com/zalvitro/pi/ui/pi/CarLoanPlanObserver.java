/*
 * Receives a loan plan reply, closes the view model's progress dialog, then hands the body to the
 * view model's listener as a success or a failure, tagged with the caller's position. Errors only
 * log and close the dialog, and the listener hears nothing of them.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.buycar.CarLoanPlan;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class CarLoanPlanObserver implements Observer<BaseResponse<CarLoanPlan>> {
    final CarViewModel viewModel;
    final int position;

    CarLoanPlanObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<CarLoanPlan> response) {
        // Dismissed before the listener check, so the dialog closes even when no listener is set.
        viewModel.dismissDialog();
        if(viewModel.listener == null) return;
        // Code 0 marks success; any other code still forwards the body, but to onResponseFailure.
        if (response.getCode() == 0) {
            viewModel.listener.onResponseSuccess(position, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(position, response.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
    }
}
