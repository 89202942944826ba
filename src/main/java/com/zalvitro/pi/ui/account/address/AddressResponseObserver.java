/*
 * Forwards a reply that has no typed body to responseListener, together with the tag given at
 * construction. On code 0 the body is passed on. Otherwise the server's message is passed on and
 * also shown as a warning toast.
 */
package com.zalvitro.pi.ui.account.address;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Like SimpleAddressObserver, but a server failure also shows a toast.
 */
class AddressResponseObserver implements Observer<BaseResponse<Object>> {

    final AddressViewModel viewModel;
    final int tag;

    AddressResponseObserver(AddressViewModel viewModel, int tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // When no listener is bound, the reply is ignored completely, including the toast.
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(tag, response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(tag, response.getMessage());
                // The toast comes after the listener callback, so the receiver's own toast or
                // handling runs first.
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.responseListener.onResponseFailure(tag, e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
