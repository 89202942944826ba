/*
 * Passes an IsShowFlow response to MyViewModel's listener with the tag it was built with. Code 0
 * gives success with the body, and any other code gives failure with null. onError only prints the
 * stack trace.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.IsShowFlow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class IsShowFlowObserver implements Observer<BaseResponse<IsShowFlow>> {
    final MyViewModel viewModel;
    final int requestTag;
    IsShowFlowObserver(MyViewModel viewModel, int requestTag) {
        this.viewModel = viewModel;
        this.requestTag = requestTag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<IsShowFlow> response) {
        // Dismissed before routing, so the dialog closes on both the success and the failure path.
        viewModel.dismissDialog();

        if (response.getCode() == 0) {
            viewModel.listener.onResponseSuccess(requestTag, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(requestTag, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
