/*
 * RxJava observer for a pay request response that routes the BaseResponse to the request's
 * reqCallback, always reporting pay type "0" instead of a real type.
 */
package com.zalvitro.pi.ui.web;

import com.zalvitro.pi.model.alipay.PayResultEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class DefaultPayObserver implements Observer<BaseResponse<PayResultEntity>> {

    final ActivityWebReq request;

    DefaultPayObserver(ActivityWebReq request) {
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PayResultEntity> payResultEntityBaseResponse) {
        // With no reqCallback the response is dropped. Code 0 counts as success and any other code
        // as failure, and the body is passed in both cases.
        if(this.request.reqCallback!=null){
            if (payResultEntityBaseResponse.getCode() == 0) {
                this.request.reqCallback.onSuccessCallback("0",payResultEntityBaseResponse.getBody());

            } else {
                this.request.reqCallback.onFailureCallback("0",payResultEntityBaseResponse.getBody());
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, so reqCallback hears nothing when the request itself fails.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
