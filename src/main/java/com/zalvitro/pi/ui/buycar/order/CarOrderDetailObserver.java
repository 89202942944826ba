/*
 * Reports the car order detail response to the detail view model's listener under fixed request
 * types. A successful response passes its body as type 4. Code 344 is reported as a success of
 * type 5 with no body. Every other outcome, network errors included, is a failure of type 4 with
 * null.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.buycar.CarOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class CarOrderDetailObserver implements Observer<BaseResponse<CarOrderDetail>> {
    final BuyCarOrderDetailViewModel viewModel;
    CarOrderDetailObserver(BuyCarOrderDetailViewModel viewModel){
        this.viewModel=viewModel;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<CarOrderDetail> result) {
        if (result.isSuccess()) {
            this.viewModel.listener.onResponseSuccess(4, result.getBody());
        } else if (result.getCode() == 344) {
            this.viewModel.listener.onResponseSuccess(5, null);
        } else {
            this.viewModel.listener.onResponseFailure(4, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown from the failure callback is printed here rather than propagated out
        // of onError.
        try {
            this.viewModel.listener.onResponseFailure(4, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

}
