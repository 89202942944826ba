/*
 * Observer for a user car info request that reports each reply on the view model's listener,
 * tagged with the request code the caller chose. Code 0 gives success with the body, and any other
 * code gives failure with the body. onNext reports nothing when no listener is bound.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import com.zalvitro.pi.model.maintenance.UserCarInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class UserCarInfoObserver implements Observer<BaseResponse<UserCarInfo>> {

    final AddOrLookMaintenanceViewModel viewModel;
    final int requestCode;

    UserCarInfoObserver(AddOrLookMaintenanceViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<UserCarInfo> userCarInfoBaseResponse) {
        if (viewModel.listener != null) {
            if (userCarInfoBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, userCarInfoBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, userCarInfoBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // On a stream error the listener gets a failure with a null payload. If that call throws,
        // including when no listener is set, the exception is printed instead of propagating.
        try {
            viewModel.listener.onResponseFailure(requestCode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
