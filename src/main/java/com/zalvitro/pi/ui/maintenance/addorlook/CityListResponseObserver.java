/*
 * RxJava observer that turns a city list response into a callback on the view model's listener,
 * tagged with the request code given at construction. A response code of 0 counts as success and
 * passes the body on; any other code reports failure with the body. A stream error reports failure
 * with a null payload. When no listener is bound, nothing is reported.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import com.zalvitro.pi.views.addressselector.CityList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CityListResponseObserver implements Observer<BaseResponse<PageData<CityList>>> {
    final AddOrLookMaintenanceViewModel viewModel;
    final int requestCode;

    CityListResponseObserver(AddOrLookMaintenanceViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<PageData<CityList>> listBaseResponse) {
        if (viewModel.listener != null) {
            if (listBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, listBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, listBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // The trace is printed even when no listener is bound to hear the failure.
        t.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
