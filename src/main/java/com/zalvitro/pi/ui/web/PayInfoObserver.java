/*
 * RxJava observer for a pay-order response that passes the BaseResponse body to the request's
 * reqCallback. The body is tagged with the pay type of the PayInfo this observer was created for,
 * so a callback such as PayResultCallback can choose how to pay.
 */
package com.zalvitro.pi.ui.web;

import com.zalvitro.pi.model.alipay.PayInfo;
import com.zalvitro.pi.model.alipay.PayResultEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class PayInfoObserver implements Observer<BaseResponse<PayResultEntity>> {

    final ActivityWebReq request;
    final PayInfo payInfo;

    PayInfoObserver(ActivityWebReq request, PayInfo payInfo) {
        this.request = request;
        this.payInfo = payInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PayResultEntity> payResultEntityBaseResponse) {
        // With no reqCallback the response is dropped. Code 0 means success and any other code
        // failure, and both get the body and the pay type.
        if(this.request.reqCallback!=null){
            if (payResultEntityBaseResponse.getCode() == 0) {
                this.request.reqCallback.onSuccessCallback(payInfo.getPayType(),payResultEntityBaseResponse.getBody());

            } else {
                this.request.reqCallback.onFailureCallback(payInfo.getPayType(),payResultEntityBaseResponse.getBody());

            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // Transport errors are only printed; reqCallback is not called.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
