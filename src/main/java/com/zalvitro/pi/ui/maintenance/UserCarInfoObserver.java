/*
 * Hands a UserCarInfo response from a MaintenanceViewModel request to that model's listener,
 * always with requestType 0, since the constructor takes no request type. Code 0 is reported as
 * success with the body, and any other code as failure with the body.
 */
package com.zalvitro.pi.ui.maintenance;

import com.zalvitro.pi.model.maintenance.UserCarInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class UserCarInfoObserver implements Observer<BaseResponse<UserCarInfo>> {
    final MaintenanceViewModel viewModel;

    UserCarInfoObserver(MaintenanceViewModel maintenanceViewModel) {
        this.viewModel = maintenanceViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<UserCarInfo> response) {
        if (viewModel.listener != null ) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(0, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(0, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Transport errors become a failure with a null body; if no listener is bound, the
            // NullPointerException is caught and printed instead.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
