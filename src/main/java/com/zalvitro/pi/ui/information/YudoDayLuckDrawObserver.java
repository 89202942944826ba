/*
 * Delivers the gift result of a luck-draw request to the view model's listener under the stored
 * request code. On code 0, the body goes to onResponseSuccess. Otherwise the listener gets a
 * failure with a null body, and the server message is shown as a short warning toast.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.vote.GiftResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class YudoDayLuckDrawObserver implements Observer<BaseResponse<GiftResponse>> {
    final YudoDayViewModel viewModel;
    final int requestCode;

    YudoDayLuckDrawObserver(YudoDayViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<GiftResponse> voteResultResponseBaseResponse) {

        if (viewModel.listener != null) {
            if (voteResultResponseBaseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, voteResultResponseBaseResponse.getBody());
            } else {
                // The toast follows the listener call and only appears when a listener is bound,
                // since both sit inside the null check.
                viewModel.listener.onResponseFailure(requestCode, null);
                ToastUtils.showWarningShort(voteResultResponseBaseResponse.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Errors use code 0 and a null body, and the exception a missing listener causes is
            // printed.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
