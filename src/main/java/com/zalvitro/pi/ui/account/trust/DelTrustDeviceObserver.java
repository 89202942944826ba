/*
 * Handles the reply to a trusted-device delete. It closes the dialog and, on success, reports
 * request code 1 with the deleted row's position to the view model's listener. A failed response
 * or a stream error only closes the dialog.
 */
package com.zalvitro.pi.ui.account.trust;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class DelTrustDeviceObserver implements Observer<BaseResponse<Object>> {
    final ManagerTrustDeviceViewModel viewModel;
    final int position;
    public DelTrustDeviceObserver(ManagerTrustDeviceViewModel viewModel,int postion) {
        this.viewModel = viewModel;
        this.position = postion;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> tBaseResponse) {
        viewModel.dismissDialog();
        if (tBaseResponse.isSuccess()) {
            // Code 1 makes ManagerTrustDeviceActivity reload the whole list. That handler ignores
            // the position.
            viewModel.listener.onResponseSuccess(1,position);
        } else {
            viewModel.dismissDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            viewModel.dismissDialog();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
