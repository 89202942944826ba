/*
 * Handles the reply to a flow-order cancel request. A successful reply passes its body to the view
 * model's listener with code 7 and shows the "order cancelled" toast. A rejected reply shows the
 * server message, and a transport error shows a fixed cancel-failed toast.
 */
package com.zalvitro.pi.ui.order.detail;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class CancelFlowOrderObserver implements Observer<BaseResponse<Object>> {
    final OrderDetailViewModel viewModel;

    CancelFlowOrderObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response.isSuccess()) {
            // The listener is set only through bindListener on the view model, so it must be bound
            // before the cancel request is sent.
            viewModel.listener.onResponseSuccess(7, response.getBody());
            ToastUtils.showWarningShort(R.string.order_cancelled);
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }
    @Override
    public void onError(Throwable e) {
        ToastUtils.showWarningShort(R.string.order_cancel_failed);
    }
    @Override
    public void onComplete() {

    }
}
