package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The reply is read directly, not through BaseResponse. Success always reports code 3; failure
 * shows the server message, or a network error notice. The dialog closes on completion or error.
 */
class FlowOrderPlaceObserver implements Observer<FlowOrderResponse> {
    final OrderConfirmViewModel viewModel;

    FlowOrderPlaceObserver(OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(FlowOrderResponse response) {
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(3, response);
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showWarningShort(R.string.net_error);
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
