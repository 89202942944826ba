/*
 * Forwards the outcome of a gift request whose body is an untyped Object to the gift view model's
 * response listener. Every callback carries the request id given at construction. A response with
 * code 0 goes to onResponseSuccess. Any other code, or a stream error, goes to onResponseFailure
 * and raises a warning toast.
 */
package com.zalvitro.pi.ui.giftbox;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 通用返回结果 Object 的观察者
 */
class GenericResponseObserver implements Observer<BaseResponse<Object>> {

    final GiftViewModel viewModel;
    /**
     * Passed back unchanged in every listener call, so one listener can tell which request a
     * result belongs to.
     */
    final int requestId;

    GenericResponseObserver(GiftViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // A stream error (network or parse failure) ends here instead of onNext, so the listener
        // gets the exception message rather than a server message.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestId, e.getMessage());
        }
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // The toast for a non-zero code sits inside this check, so with no listener bound a
        // server-side failure is silent, while onError still toasts.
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
