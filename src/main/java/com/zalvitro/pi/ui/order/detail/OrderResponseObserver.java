/*
 * Reports a place-order result to the activity as request code 3, where the body's Alipay or
 * WeChat info starts payment. A loading dialog covers the request: it is shown on subscribe and
 * dismissed on completion or error. An unsuccessful response shows the server's message, and a
 * transport error shows a generic network warning.
 */
package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.OrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class OrderResponseObserver implements Observer<BaseResponse<OrderResponse>> {
    final OrderDetailViewModel viewModel;

    OrderResponseObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<OrderResponse> response) {
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(3, response.getBody());
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
