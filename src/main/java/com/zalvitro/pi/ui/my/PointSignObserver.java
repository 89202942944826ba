/*
 * Routes a point sign-in response to MyViewModel's listener under the tag given at construction.
 * Code 0 reports success with the body and any other code reports failure with the body. A network
 * error reports failure with null. Every path checks the listener first, so a response that
 * arrives while no listener is set is dropped.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.point.PointSignResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class PointSignObserver implements Observer<BaseResponse<PointSignResponse>> {
    final MyViewModel viewModel;
    final int requestTag;
    PointSignObserver(MyViewModel viewModel, int requestTag) {
        this.viewModel = viewModel;
        this.requestTag = requestTag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PointSignResponse> response) {
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestTag, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestTag, response.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network errors are logged and reported to the listener as a failure without a body.
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestTag, (PointSignResponse) null);
        }
    }

    @Override
    public void onComplete() {

    }
}
