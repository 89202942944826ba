/*
 * Routes the result of a point sign-in request, typed as PointSignResponse, to the listener on
 * TaskCenterViewModel. It passes along the request code captured at construction, so a single
 * listener can serve several requests. Code 0 counts as success.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import com.zalvitro.pi.model.point.PointSignResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class PointSignObserver implements Observer<BaseResponse<PointSignResponse>> {
    final TaskCenterViewModel viewModel;
    final int requestCode;

    PointSignObserver(TaskCenterViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PointSignResponse> entityBaseResponse) {
        // Nothing is reported, not even the failure toast, when no listener is bound. On a
        // non-zero code the body is still passed along and the server message is shown.
        if (viewModel.listener != null) {
            if (entityBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, entityBaseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, entityBaseResponse.getBody());
                ToastUtils.showWarningShort(entityBaseResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged and reported to the listener without a body.
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
