/*
 * Handles the instalment order request for BuyCarApplicantInfoViewModel, wrapping it in the view
 * model's loading dialog. Results go to the listener under the position given at construction. A
 * successful response stores the returned order id in the view model before notifying, so the
 * listener can already read orderId.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.buycar.InstalmentOrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 分期订单
 */
class InstalmentOrderObserver implements Observer<BaseResponse<InstalmentOrderResponse>> {
    final BuyCarApplicantInfoViewModel viewModel;
    final int position;

    InstalmentOrderObserver(BuyCarApplicantInfoViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    /**
     * The loading dialog appears as soon as the request subscribes and is dismissed in onComplete or
     * onError.
     */
    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<InstalmentOrderResponse> response) {
        // A non-success response only shows the server message as a toast. The listener is not
        // called, and the dialog is closed when the stream completes.
        if(response.isSuccess()){
            InstalmentOrderResponse result = response.getBody();
            viewModel.orderId.set(result.getOrderId());
            viewModel.listener.onResponseSuccess(position, result);
        }else{
            ToastUtils.showWarningLong(response.getMessage());
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(position, null);
        }
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
