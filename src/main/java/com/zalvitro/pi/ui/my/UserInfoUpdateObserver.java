package com.zalvitro.pi.ui.my;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Reports one profile-field update back to the view model's listener, tagged with the caller's
 * request code so the caller can start the next field.
 */
class UserInfoUpdateObserver implements Observer<BaseResponse<Object>> {

    final UserGuideViewModel viewModel;
    final int requestCode;

    UserInfoUpdateObserver(UserGuideViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        // The dialog closes on every response. Only code 0 reaches the listener; any other code
        // produces no callback. An error reaches it as a failure.
        viewModel.dismissDialog();
        if (baseResponse.getCode() == 0) {
            if (viewModel.listener != null) {
                viewModel.listener.onResponseSuccess(requestCode, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
