/*
 * Reports a finance data reply to FinanceBuyCarViewModel's listener with request type 0. Code 0
 * goes to onResponseSuccess, any other code goes to onResponseFailure with the body, and an error
 * goes to onResponseFailure with null. Unlike CarLoanPlanObserver, it dismisses no dialog.
 */
package com.zalvitro.pi.ui.buycar;

import com.zalvitro.pi.model.buycar.FinanceData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class FinanceBuyCarObserver implements Observer<BaseResponse<FinanceData>> {
    final FinanceBuyCarViewModel viewModel;

    FinanceBuyCarObserver(FinanceBuyCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<FinanceData> response) {
        // With no listener bound, the reply is dropped.
        if (viewModel.listener != null) {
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
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
