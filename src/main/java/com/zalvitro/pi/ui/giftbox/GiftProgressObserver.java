/*
 * Relays the gift progress request to the gift view model's listener. Code 0 passes the
 * GiftProgressResponse body to onResponseSuccess. Other codes pass the server message to
 * onResponseFailure and toast it. A stream error is reported to the listener only.
 */
package com.zalvitro.pi.ui.giftbox;

import com.zalvitro.pi.model.gift.GiftProgressResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 礼物进度观察者
 */
class GiftProgressObserver implements Observer<BaseResponse<GiftProgressResponse>> {

    final GiftViewModel viewModel;
    final int requestId;

    GiftProgressObserver(GiftViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * No toast is raised here, unlike the list and generic observers, so a network failure stays
     * invisible unless the listener shows it.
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
    public void onNext(BaseResponse<GiftProgressResponse> response) {
        // Failure toasts only appear when a listener is bound, since they sit inside this check.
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
