/*
 * Handles the reply to a place-flow-order request. A loading dialog is shown while the request
 * runs and closed when it ends, whether it finishes or fails. A successful reply goes to the view
 * model's listener with code 3, and a rejected one shows the server message.
 */
package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.ToastUtils;

class PlaceFlowOrderObserver implements Observer<FlowOrderResponse> {
    final OrderDetailViewModel viewModel;

    PlaceFlowOrderObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is opened at subscription, before any reply arrives.
        viewModel.showDialog();
    }

    @Override
    public void onNext(FlowOrderResponse bean) {
        if (bean.isSuccess()) {
            // The listener must already be bound through bindListener, or this call fails on a
            // null listener.
            viewModel.listener.onResponseSuccess(3, bean);
        } else {
            // A rejected order shows the server message. A transport error is shown in onError.
            ToastUtils.showWarningShort(bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The stack trace is printed, and the user sees only the generic network-error toast.
        throwable.printStackTrace();
        ToastUtils.showWarningShort(R.string.net_error);
        // Either onError or onComplete ends the stream, so dismissing in both places is what
        // ensures the dialog closes.
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
