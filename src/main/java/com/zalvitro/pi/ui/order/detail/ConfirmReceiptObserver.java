/*
 * Handles the confirm-receipt result for OrderDetailViewModel. Success reports response 7 with the
 * body to the view model's listener and shows an operate-success toast. A non-success response
 * shows the server's message, and a thrown error shows an operate-failed toast.
 */
package com.zalvitro.pi.ui.order.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.zalvitro.databinding.R;

//确认收货
class ConfirmReceiptObserver implements Observer<BaseResponse<Object>> {
    final OrderDetailViewModel viewModel;

    ConfirmReceiptObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response.isSuccess()) {
            // viewModel.listener must already be bound; the listener is called before the toast
            // appears.
            viewModel.listener.onResponseSuccess(7, response.getBody());
            ToastUtils.showWarningShort(R.string.operate_success);
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showWarningShort(R.string.operate_failed);
    }

    @Override
    public void onComplete() {

    }
}
