/*
 * Delivers a user-info reply to the view model's listener under the request id fixed at
 * construction. Code 0 reports success with the body, and any other code reports failure with the
 * body and shows a warning toast.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.model.my.UserInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class UserInfoObserver implements Observer<BaseResponse<UserInfoResponse>> {

    final RichTextViewModel viewModel;
    final int requestId;

    UserInfoObserver(RichTextViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<UserInfoResponse> response) {
        // Without a listener nothing happens, not even the toast for a failed code.
        if (viewModel.listener != null) {
            if (response.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestId, response.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestId, response.getBody());
                // The server's message is shown as given; a network error below reports failure
                // with a null body and shows no toast.
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestId, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
