/*
 * Passes a flow order detail reply to the view model's listener under code 4. A successful reply
 * sends its body, while an unsuccessful reply or a request error reports failure with null data.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.pi.model.shopping.order.FlowOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class FlowOrderDetailObserver implements Observer<BaseResponse<FlowOrderDetail>> {
    final OrderConfirmViewModel viewModel;

    FlowOrderDetailObserver(OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<FlowOrderDetail> response) {
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(4, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(4, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // If the listener throws while the error is reported, the exception is only printed and
        // does not leave the observer.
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
