/*
 * Forwards a Hobby response to ChangeMyInfoViewModel's listener under the request code given at
 * construction, passing the body on both success (code 0) and failure.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.Hobby;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class HobbyObserver implements Observer<BaseResponse<Hobby>> {

    final ChangeMyInfoViewModel viewModel;
    final int requestCode;

    HobbyObserver(ChangeMyInfoViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Hobby> baseResponse) {
        // With no listener set, the response is dropped.
        if (viewModel.listener != null) {
            if (baseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, baseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, baseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // With no listener bound, this call throws inside the try and is only logged, so an
            // error reaches a listener as a failure with null data only when one is set.
            viewModel.listener.onResponseFailure(requestCode, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
