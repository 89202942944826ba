package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.ToastUtils;

class PlaceFlowOrderObserver implements Observer<FlowOrderResponse> {
    final OrderDetailViewModel viewModel;

    PlaceFlowOrderObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Opens the dialog on subscribe. It closes only in onError or onComplete, never in onNext.
     */
    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(FlowOrderResponse bean) {
        if (bean.isSuccess()) {
            viewModel.listener.onResponseSuccess(3, bean);
        } else {
            // A rejected order shows the server message. A transport error is only logged in
            // onError, with no toast.
            ToastUtils.showWarningShort(bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
