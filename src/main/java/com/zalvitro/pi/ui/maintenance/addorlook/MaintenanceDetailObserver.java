/*
 * Observer for the maintenance detail request that forwards each reply to the view model's
 * listener under request code 0. Response code 0 means success with the detail body; any other
 * code reports failure with the body. A stream error prints its trace and reports failure with a
 * null payload, but only when a listener is bound.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import com.zalvitro.pi.model.maintenance.MaintenanceDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class MaintenanceDetailObserver implements Observer<BaseResponse<MaintenanceDetail>> {
    final AddOrLookMaintenanceViewModel viewModel;

    MaintenanceDetailObserver(AddOrLookMaintenanceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BaseResponse<MaintenanceDetail> maintenanceDetailBaseResponse) {
        if (viewModel.listener != null) {
            if (maintenanceDetailBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(0, maintenanceDetailBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(0, maintenanceDetailBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onComplete() {
    }
}
