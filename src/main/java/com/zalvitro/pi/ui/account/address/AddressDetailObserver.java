package com.zalvitro.pi.ui.account.address;

import com.zalvitro.pi.model.address.AddressDetailResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Handles the detail reply. On code 0 the body is forwarded unchanged and may be empty, so the
 * receiver checks it. Transport errors are logged and reported to the listener as failures.
 */
class AddressDetailObserver implements Observer<BaseResponse<AddressDetailResponse>> {

    final AddressViewModel viewModel;
    final int tag;

    AddressDetailObserver(AddressViewModel viewModel, int tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<AddressDetailResponse> response) {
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
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(tag, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
