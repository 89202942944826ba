/*
 * Relays a gift request whose body is a GiftResponse to the gift view model's listener. Code 0
 * goes to onResponseSuccess with the body. Other codes go to onResponseFailure with the server
 * message, which is also toasted. A stream error reaches the listener with the exception message
 * and shows no toast.
 */
package com.zalvitro.pi.ui.giftbox;

import com.zalvitro.pi.model.gift.GiftResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 返回结果 GiftResponse 的观察者
 * Listener.onResponseSuccess 返回的是一个 GiftResponse 对象
 */
class GiftResponseObserver implements Observer<BaseResponse<GiftResponse>> {

    final GiftViewModel viewModel;
    final int requestId;

    GiftResponseObserver(GiftViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Only the stack trace and the listener record the error, so the user sees nothing unless the
     * listener reacts.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestId, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<GiftResponse> response) {
        // The listener is checked before the code, so with none bound even the failure toast is
        // skipped.
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(requestId, response.getBody());
            } else {
                viewModel.responseListener.onResponseFailure(requestId, response.getMessage());
                // 弹出失败原因
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }
}
