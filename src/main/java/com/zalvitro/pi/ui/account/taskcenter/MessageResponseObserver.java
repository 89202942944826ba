/*
 * Relays the result of a request to the listener held by TaskCenterViewModel, tagged with the
 * request code given at construction so one listener can tell several calls apart. A response code
 * of 0 counts as success. In both outcomes the listener receives the server message string rather
 * than the body.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class MessageResponseObserver implements Observer<BaseResponse<Object>> {
    final TaskCenterViewModel viewModel;
    final int requestCode;

    MessageResponseObserver(TaskCenterViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> entityBaseResponse) {
        // With no listener bound, the response is dropped entirely, including the warning toast
        // that a non-zero code would otherwise raise.
        if (viewModel.listener != null) {
            if (entityBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, entityBaseResponse.getMessage());
            } else {
                viewModel.listener.onResponseFailure(requestCode, entityBaseResponse.getMessage());
                ToastUtils.showWarningShort(entityBaseResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and reported to the listener as a failure.
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
