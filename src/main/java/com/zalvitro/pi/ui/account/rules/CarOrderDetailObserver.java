package com.zalvitro.pi.ui.account.rules;

import com.zalvitro.pi.model.buycar.CarOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

/**
 * Passes a car order detail response to the view model's listener, always with tag 0.
 */
class CarOrderDetailObserver implements Observer<BaseResponse<PageData<CarOrderDetail>>> {

    final WebViewModel model;

    CarOrderDetailObserver(WebViewModel model) {
        this.model = model;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        model.listener.onResponseFailure(0, null);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<CarOrderDetail>> response) {
        if (response.isSuccess()) {
            // On success the body's list is handed over. On failure the listener gets null, with
            // no message, and errors print a stack trace and notify the listener the same way.
            model.listener.onResponseSuccess(0, response.getBody().getList());
        } else {
            model.listener.onResponseFailure(0, null);
        }
    }
}
