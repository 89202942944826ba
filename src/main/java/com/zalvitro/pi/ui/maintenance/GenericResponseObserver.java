/*
 * Relays the result of a request made through MaintenanceViewModel to the listener that model
 * holds, tagged with the requestType given at construction. A response code of 0 becomes
 * onResponseSuccess with the body, any other code becomes onResponseFailure with the body, and a
 * transport error becomes onResponseFailure with a null body.
 */
package com.zalvitro.pi.ui.maintenance;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class GenericResponseObserver implements Observer<BaseResponse<Object>> {
    final MaintenanceViewModel viewModel;
    final int requestType;

    GenericResponseObserver(MaintenanceViewModel maintenanceViewModel, int resquestType) {
        viewModel = maintenanceViewModel;
        requestType = resquestType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (viewModel.listener != null ) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestType, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestType, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The listener is not null-checked here: when none is bound, the NullPointerException is
        // caught and printed, so the error goes nowhere else.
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
