/*
 * Reports whether the user has a gesture code. The reply body goes to the view model's listener
 * under the given position, and on success the result is also saved to UserSession. Errors are
 * only logged.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.StatusResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.UserSession;

class GestureStatusObserver implements Observer<BaseResponse<StatusResponse>> {
    final CarViewModel viewModel;
    final int position;

    GestureStatusObserver(CarViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<StatusResponse> response) {
        if (viewModel.listener == null) return;
        if (response.getCode() == 0) {
            viewModel.listener.onResponseSuccess(position, response.getBody());
            // Saved after the listener runs. A hasGestureCode of "0", ignoring case, stores false
            // and any other value stores true, so "1" stores true. Because of the early return,
            // nothing is saved when the listener is null.
            UserSession.saveGesture(!response.getBody().getHasGestureCode().equalsIgnoreCase("0"));
        } else {
            viewModel.listener.onResponseFailure(position, response.getBody());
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
