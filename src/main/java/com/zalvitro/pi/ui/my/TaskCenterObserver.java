/*
 * Delivers a task-center response to MyViewModel's listener under the tag given at construction:
 * success with the body on code 0, failure with the body on any other code, and nothing when no
 * listener is set. onError only prints the stack trace, so the listener hears nothing when the
 * request fails before a response arrives.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.point.TaskCenterResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class TaskCenterObserver implements Observer<BaseResponse<TaskCenterResponse>> {
    final MyViewModel viewModel;
    final int requestTag;
    TaskCenterObserver(MyViewModel viewModel, int requestTag) {
        this.viewModel = viewModel;
        this.requestTag = requestTag;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<TaskCenterResponse> response) {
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
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
