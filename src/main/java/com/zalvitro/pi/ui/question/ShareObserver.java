/*
 * Forwards the share response body to the view model's listener under the caller-chosen type.
 * Unlike FollowObserver, it checks no response code, so a failure body is passed on as well.
 * Errors are only printed.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ShareObserver implements Observer<BaseResponse<ShareResponse>>{
    final QuestionDetailViewModel viewModel;
    final int type;

    ShareObserver(QuestionDetailViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseResponse<ShareResponse> data) {
        // A null response makes no listener call at all.
        if (data == null)
            return;

        if (viewModel.listener != null)
            viewModel.listener.onResponseSuccess(type, data.getBody());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
