/*
 * Handles the follow response. When the code is 0, it passes the body to the view model's listener
 * under the caller-chosen type and shows a short toast. Nonzero codes make no call at all, and
 * errors are only printed.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowObserver implements Observer<BaseResponse<FollowResponse>>{
    final QuestionDetailViewModel viewModel;
    final int type;

    FollowObserver(QuestionDetailViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseResponse<FollowResponse> data) {
        if (data.getCode() == 0) {
            FollowResponse response = data.getBody();

            // The listener is checked for null here, but the toast below is still shown when it is
            // absent.
            if (viewModel.listener != null)
                viewModel.listener.onResponseSuccess(type, response);

            ToastUtils.showWarningShort("\u64cd\u4f5c\u6210\u529f");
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
