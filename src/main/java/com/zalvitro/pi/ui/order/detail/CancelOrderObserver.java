/*
 * Handles the cancel-order response. A loading dialog is shown on subscribe and dismissed on
 * completion or error. Success reports request code 9, which makes the activity reload the order,
 * while an unsuccessful response shows the server's message.
 */
package com.zalvitro.pi.ui.order.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class CancelOrderObserver implements Observer<BaseResponse<String>> {
    final OrderDetailViewModel viewModel;

    CancelOrderObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<String> response) {
        // The dialog is not dismissed here; onComplete does that after onNext.
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(9, null);
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
