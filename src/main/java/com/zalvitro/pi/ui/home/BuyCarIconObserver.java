/*
 * Relays the buy-car icon request to the main view model's listener. Code 0 passes the
 * BuyCarIconData body to onResponseSuccess. Other codes and stream errors pass a message to
 * onResponseFailure. Nothing is toasted or logged, so all user feedback is left to the listener.
 */
package com.zalvitro.pi.ui.home;

import com.zalvitro.pi.model.community.BuyCarIconData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * 购车图标的观察者
 * Listener.onResponseSuccess 返回的是一个 BuyCarIconData 对象
 */
class BuyCarIconObserver implements Observer<BaseResponse<BuyCarIconData>> {

    final MainViewModel viewModel;
    final int requestId;

    BuyCarIconObserver(MainViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) {
        // The exception message, which may be null, is passed on as the failure reason.
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestId, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse<BuyCarIconData> response) {
        // The code is checked before the listener, so the branch is chosen even when no listener
        // is bound, and then the call is simply dropped.
        if (response.getCode() == 0) {
            if (viewModel.responseListener != null) {
                viewModel.responseListener.onResponseSuccess(requestId, response.getBody());
            }
        } else {
            if (viewModel.responseListener != null) {
                viewModel.responseListener.onResponseFailure(requestId, response.getMessage());
            }
        }
    }
}
