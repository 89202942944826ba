/*
 * Forwards a reply that has no typed body to responseListener, together with the tag given at
 * construction. On code 0 the body is passed on, and otherwise the server's message is passed on.
 * It shows no toast and posts no event, so the receiving screen does all the handling.
 */
package com.zalvitro.pi.ui.account.address;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class SimpleAddressObserver implements Observer<BaseResponse<Object>> {

    final AddressViewModel viewModel;
    final int tag;

    SimpleAddressObserver(AddressViewModel viewModel, int tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // With no listener bound, the reply is dropped without any effect.
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(tag, response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(tag, response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors are logged and reported to the listener as a failure.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(tag, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
