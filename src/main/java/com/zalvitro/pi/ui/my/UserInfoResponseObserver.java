/*
 * Forwards a user info response to the view model's listener, tagged with the request code given
 * at construction. That tag lets one listener serve several requests. A success code calls
 * onResponseSuccess, while a failure code or a transport error calls onResponseFailure. A failure
 * code also toasts the server message. Every listener call is skipped when the listener is null.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.UserInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class UserInfoResponseObserver implements Observer<BaseResponse<UserInfoResponse>> {

    final MyInfoViewModel viewModel;
    final int requestCode;

    UserInfoResponseObserver(MyInfoViewModel myInfoViewModel, int requestCode) {
        this.viewModel = myInfoViewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            // A transport error passes a null body, so listeners must accept null here.
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<UserInfoResponse> r) {
        // Set before the code is checked, so the avatar changes even on failure when a body is
        // present.
        if (r.getBody() != null) {
            viewModel.avatar.set(r.getBody().getHeadImage());
        }
        // The failure toast sits inside this null check, so with no listener the server message is
        // not shown either.
        if (viewModel.listener != null) {
            if (r.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, r.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, r.getBody());
                ToastUtils.showWarningShort(r.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
