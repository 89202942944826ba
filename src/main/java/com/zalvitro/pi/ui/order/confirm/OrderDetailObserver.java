/*
 * Reports a goods order detail reply to the view model's listener under code 4, the same code the
 * flow detail observer uses. A successful reply sends its body, and anything else reports failure
 * with null data.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.pi.model.shopping.order.OrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class OrderDetailObserver implements Observer<BaseResponse<OrderDetail>> {
    final OrderConfirmViewModel viewModel;

    OrderDetailObserver(OrderConfirmViewModel viewModel) {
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
            viewModel.listener.onResponseFailure(4, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by the listener while the error is reported is caught and printed,
        // not passed on.
        try {
            viewModel.listener.onResponseFailure(4, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
