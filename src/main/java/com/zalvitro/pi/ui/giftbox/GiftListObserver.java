/*
 * Relays the gift list request to the gift view model's listener, handing over the
 * GiftListResponse body when the code is 0. Otherwise it hands over the server message and shows
 * it as a warning toast. Stream errors report the exception message and show the generic
 * network-error toast.
 */
package com.zalvitro.pi.ui.giftbox;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.gift.GiftListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 礼物列表观察者
 * Listener.onResponseSuccess 返回的是一个 GiftListResponse 对象
 */
class GiftListObserver implements Observer<BaseResponse<GiftListResponse>> {

    /**
     * Read at callback time rather than copied, so a listener bound after the request starts still
     * receives the result.
     */
    final GiftViewModel viewModel;
    final int requestId;

    GiftListObserver(GiftViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestId, e.getMessage());
        }
        // The generic string resource is shown here because the exception message is meant for the
        // listener and not for the user.
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<GiftListResponse> response) {
        // A code of 0 marks success; e.g. code 0 delivers getBody(), code 1 delivers getMessage().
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
