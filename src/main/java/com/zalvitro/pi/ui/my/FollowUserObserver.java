/*
 * Forwards a follow-user response to the view model's listener under the request code given at
 * construction. Code 0 becomes onResponseSuccess with the body, and any other code becomes
 * onResponseFailure with the body.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.FollowUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class FollowUserObserver implements Observer<BaseResponse<FollowUserResponse>> {

    final int requestCode;
    final MyInfoViewModel viewModel;

    FollowUserObserver(MyInfoViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<FollowUserResponse> response) {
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
        // Stream errors report failure with null data, so listeners must accept a null body. With
        // no listener bound, results are dropped.
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
