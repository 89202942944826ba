/*
 * Observer for responses whose body type is not fixed, reporting each reply on the view model's
 * listener under the fixed request code 1. Code 0 reports success with the body. Other codes
 * report failure and also show the server message as a short warning toast.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class GenericResponseObserver implements Observer<BaseResponse<Object>> {
    final AddOrLookMaintenanceViewModel viewModel;

    GenericResponseObserver(AddOrLookMaintenanceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BaseResponse<Object> objectBaseResponse) {
        if (viewModel.listener != null) {
            if (objectBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(1, objectBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(1, objectBaseResponse.getBody());
                ToastUtils.showWarningShort(objectBaseResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Any exception from the callback is caught and its trace printed, including the one
        // thrown when no listener is bound.
        try {
            viewModel.listener.onResponseFailure(1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }
}
