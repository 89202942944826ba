/*
 * Handles the result of a follow request. Only response code 0 with a bound listener shows a
 * success toast and reports request code 3 with the body. Other codes are dropped and stream
 * errors are only printed, so the listener hears nothing in those cases.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowObserver implements Observer<BaseResponse<FollowResponse>> {

    final MyInfoViewModel viewModel;

    FollowObserver(MyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.getCode() == 0) {
            if (viewModel.listener != null) {
                ToastUtils.showWarningShort("操作成功");
                viewModel.listener.onResponseSuccess(3, response.getBody());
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
