/*
 * Passes a MaintenanceInfo page response from a MaintenanceViewModel request to that model's
 * listener, tagged with the requestType given at construction. Code 0 gives onResponseSuccess with
 * the body, and any other code gives onResponseFailure with the body.
 */
package com.zalvitro.pi.ui.maintenance;

import com.zalvitro.pi.model.maintenance.MaintenanceInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class MaintenanceInfoObserver implements Observer<BaseResponse<MaintenanceInfo>> {
    final MaintenanceViewModel viewModel;
    final int requestType;

    MaintenanceInfoObserver(MaintenanceViewModel maintenanceViewModel, int requestType) {
        viewModel = maintenanceViewModel;
        this.requestType = requestType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<MaintenanceInfo> response) {
        // The listener is checked before use, so a response that arrives while none is bound is
        // discarded without error.
        if (viewModel.listener != null ) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {//错误回调
        // Transport errors are reported with requestType. With no listener bound, the
        // NullPointerException is caught and printed.
        try {
            viewModel.listener.onResponseFailure(requestType, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
