/*
 * Submits an order from the detail screen with a progress dialog around the request. The dialog is
 * shown on subscribe and dismissed on either error or completion. A successful response passes the
 * order body to the listener as type 3. A failed one only shows the server message, and the
 * listener is not told.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.shopping.order.OrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class OrderSubmitObserver implements Observer<BaseResponse<OrderResponse>> {
    final BuyCarOrderDetailViewModel viewModel;
    OrderSubmitObserver(BuyCarOrderDetailViewModel viewModel){
        this.viewModel=viewModel;
    }
    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<OrderResponse> result) {
        if (result.isSuccess()) {
            this.viewModel.listener.onResponseSuccess(3,result.getBody());
        } else {
            ToastUtils.showWarningShort(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; no toast or callback follows.
        e.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
