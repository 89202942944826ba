/*
 * Forwards the result of an order request to the view model's listener. Each call is tagged with
 * the request type given at construction, so one listener can tell the calls apart. A code of 0
 * counts as success. Any other code shows the server message as a toast and reports failure with
 * whatever body came back. Network errors are printed and reported as failure with a null body.
 * Nothing is delivered while the listener is null.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.shopping.order.OrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class BuyCarOrderObserver implements Observer<BaseResponse<OrderResponse>> {
    final BuyCarOrderViewModel viewModel;
    final int requestType;
    BuyCarOrderObserver(BuyCarOrderViewModel viewModel,int requestType){
        this.viewModel=viewModel;
        this.requestType=requestType;
    }
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<OrderResponse> response) {
        if (viewModel.listener != null) {
            // Success is judged by code 0 alone, not by isSuccess.
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                ToastUtils.showWarningShort(response.getMessage());
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and reported to the listener with no body.
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestType, null);
        }
    }

    @Override
    public void onComplete() {

    }

}
