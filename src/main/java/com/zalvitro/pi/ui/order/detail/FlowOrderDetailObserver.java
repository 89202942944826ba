/*
 * Maps the order-detail response onto the activity's callbacks and shows no loading dialog.
 * Success passes the body under code 4, and server code 344 becomes code 5, which shows the
 * deleted-order page. Any other failure, or a transport error, becomes failure code 4, which shows
 * the error page.
 */
package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.pi.model.shopping.order.FlowOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class FlowOrderDetailObserver implements Observer<BaseResponse<FlowOrderDetail>> {
    final OrderDetailViewModel viewModel;

    FlowOrderDetailObserver(OrderDetailViewModel viewModel) {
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
            if (response.getCode() == 344) {
                viewModel.listener.onResponseSuccess(5, null);
            } else {
                viewModel.listener.onResponseFailure(4, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by the listener while it handles the failure is caught and only
        // logged.
        try {
            viewModel.listener.onResponseFailure(4, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
