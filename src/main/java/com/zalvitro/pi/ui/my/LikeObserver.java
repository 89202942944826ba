/*
 * Routes a like request's response to MyInfoViewModel's listener, tagged with the caller's request
 * code. Code 0 calls onResponseSuccess and any other code calls onResponseFailure, both passing
 * the response body.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.LikeResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class LikeObserver implements Observer<BaseResponse<LikeResponse>> {

    final int requestCode;
    final MyInfoViewModel viewModel;

    LikeObserver(MyInfoViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<LikeResponse> response) {
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A thrown error is reported as a failure with null data; nothing is reported when no
        // listener is bound.
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
