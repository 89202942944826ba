/*
 * Reports the finance plan reply from BuyCarViewModel.getLoanPlan to the view model's listener,
 * tagged with the requestType given at construction, so that one listener can tell its requests
 * apart. Code 0 means success. Other codes pass the body to onResponseFailure, and an error passes
 * null.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.FinanceData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class FinanceListObserver implements Observer<BaseResponse<FinanceData>> {
    final BuyCarViewModel viewModel;
    /**
     * Echoed in every callback; BuyCarWayActivity passes GET_PLAN here and checks for it.
     */
    final int requestType;

    FinanceListObserver(BuyCarViewModel viewModel, int requestType) {
        this.viewModel = viewModel;
        this.requestType = requestType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<FinanceData> response) {
        if (viewModel.listener != null) {
            if (response.getCode() == 0) { // 正常
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestType, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
