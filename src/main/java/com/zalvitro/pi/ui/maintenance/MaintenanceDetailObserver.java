/*
 * Delivers a MaintenanceDetail response to the listener held by MaintenanceViewModel, tagged with
 * the requestType passed in. Code 0 is reported as success with the body, any other code as
 * failure with the body, and a transport error as failure with a null body.
 */
package com.zalvitro.pi.ui.maintenance;

import com.zalvitro.pi.model.maintenance.MaintenanceDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class MaintenanceDetailObserver implements Observer<BaseResponse<MaintenanceDetail>> {
    final MaintenanceViewModel viewModel;
    final int requestType;

    MaintenanceDetailObserver(MaintenanceViewModel maintenanceViewModel, int requestType) {
        this.viewModel = maintenanceViewModel;
        this.requestType = requestType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<MaintenanceDetail> response) {
        // A response that arrives while no listener is bound is dropped without error.
        if (viewModel.listener != null ) {//回调接口
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {//错误回调
        // The error is printed even when no listener is bound to receive it.
        e.printStackTrace();
        if (viewModel.listener != null) {//回调接口
            viewModel.listener.onResponseFailure(requestType, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
