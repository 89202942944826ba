/*
 * Passes the user-status reply to the listener bound on the view model, using flag 0 in both
 * cases. Code 0 goes to onResponseSuccess, and any other code goes to onResponseFailure with the
 * body. On success it also saves the gesture flag as true unless the reply's hasGestureCode field
 * equals "0", ignoring case.
 */
package com.zalvitro.pi.ui.welcome;

import com.zalvitro.pi.model.StatusResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.UserSession;

class UserStatusObserver implements Observer<BaseResponse<StatusResponse>> {
    final WelcomeViewModel viewModel;

    UserStatusObserver(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<StatusResponse> value) {
        // If no listener is bound, the reply is dropped, and the gesture flag is not saved either.
        if (viewModel.responseListener != null) {
            if (value.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(0, value.getBody());
                UserSession.saveGesture(!value.getBody().getHasGestureCode().equalsIgnoreCase("0"));
            } else {
                viewModel.responseListener.onResponseFailure(0, value.getBody());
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
