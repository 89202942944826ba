/*
 * Handles the trusted-device list reply. It closes the dialog and, on success, passes the body to
 * the view model's listener as request code 0. A failed response shows the server message as a
 * short warning. A stream error only closes the dialog and prints the trace.
 */
package com.zalvitro.pi.ui.account.trust;

import com.zalvitro.pi.model.device.TrustDeviceInfoListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class TrustDeviceListObserver implements Observer<BaseResponse<TrustDeviceInfoListResponse>> {
    final ManagerTrustDeviceViewModel viewModel;

    public TrustDeviceListObserver(ManagerTrustDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<TrustDeviceInfoListResponse> tBaseResponse) {
        viewModel.dismissDialog();
        // The body is read before the success check but is used only on success, where it may
        // still be null.
        TrustDeviceInfoListResponse response = tBaseResponse.getBody();
        if (tBaseResponse.isSuccess()) {
            viewModel.listener.onResponseSuccess(0,response);
        } else {
            ToastUtils.showWarningShort(tBaseResponse.getMessage());
            viewModel.dismissDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            // dismissDialog is wrapped so that a failure while closing the dialog does not escape
            // onError.
            viewModel.dismissDialog();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
