/*
 * Reports the outcome of submitting an address for an order to the view model's listener under the
 * stored request code. Code 0 calls onResponseSuccess with the body. Any other code calls
 * onResponseFailure with the body and shows the server message in a short warning toast. Nothing
 * is delivered when no listener is bound.
 */
package com.zalvitro.pi.ui.information;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class YudoDayVotePostObserver implements Observer<BaseResponse<Object>> {
    final YudoDayViewModel viewModel;
    final int requestCode;

    YudoDayVotePostObserver(YudoDayViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> params) {

        if (viewModel.listener != null) {
            if (params.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, params.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, params.getBody());
                ToastUtils.showWarningShort(params.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Transport errors go out under code 0 with a null body, and the catch prints the
            // exception a missing listener causes.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
