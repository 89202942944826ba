/*
 * Turns the order detail request into listener callbacks on OrderDetailViewModel. A successful
 * response reports response 4 with the body, and code 344 reports response 5 with no body. Any
 * other response, and any thrown error, reports failure 4.
 */
package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.pi.model.shopping.order.OrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

// 订单详情请求监听
class OrderDetailObserver implements Observer<BaseResponse<OrderDetail>> {
    final OrderDetailViewModel viewModel;

    OrderDetailObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<OrderDetail> response) {
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(4, response.getBody());
        } else {
            if (response.getCode() == 344) {
                viewModel.listener.onResponseSuccess(5, null);
            } else {
                viewModel.listener.onResponseFailure(4, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The failure callback is wrapped, so an exception thrown by the listener while handling
        // the error is printed rather than rethrown.
        try {
            viewModel.listener.onResponseFailure(4, null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
