/*
 * Passes a paged sign-up user list from SignUpUserViewModel to its listener under the stored
 * request code. Success is judged by isSuccess() rather than by comparing the code with 0.
 * Failures of either kind reach the listener with a null body.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.yudoday.YudoDayDetailData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class SignUpUserObserver implements Observer<BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>>> {
    final SignUpUserViewModel viewModel;
    final int requestCode;

    SignUpUserObserver(SignUpUserViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>> result) {
        // The listener is not null-checked here or in onError, so a listener must be bound before
        // the request is issued or these calls throw.
        if (result.isSuccess()) {
            viewModel.listener.onResponseSuccess(requestCode, result.getBody());
        } else {
            // A non-success response drops the body and passes null, so the listener gets no
            // server detail.
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors are printed and reported to the listener as a failure with a null body.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.listener.onResponseFailure(requestCode, null);
    }
}
