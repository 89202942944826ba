/*
 * Forwards the outcome of the login request to the view model's listener, tagged with the request
 * code given at construction. A response with code 0 counts as success and passes its body. Any
 * other code passes the response message as a failure, and a thrown error passes the exception
 * message. Nothing is reported when no listener is bound.
 */
package com.zalvitro.pi.ui.account.scan;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class PersonalCenterLoginObserver implements Observer<BaseResponse<Object>> {
    final ScanViewModel model;
    final int requestCode;

    PersonalCenterLoginObserver(ScanViewModel model, int requestCode) {
        this.model = model;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (model.listener != null) {
            model.listener.onResponseFailure(requestCode, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (model.listener != null) {
            if (response.getCode() == 0) {
                if (model.listener != null) {
                    model.listener.onResponseSuccess(requestCode, response.getBody());
                }
            } else {
                if (model.listener != null) {
                    model.listener.onResponseFailure(requestCode, response.getMessage());
                }
            }
        }
    }
}
