/*
 * Routes the event-detail response from YudoDayViewModel.getYudoDayDetailData to its listener.
 * Code 0 calls onResponseSuccess and any other code calls onResponseFailure, both with the body
 * and under the stored request code. Responses are dropped when no listener is bound.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.vote.VoteEventResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class YudoDayDetailObserver implements Observer<BaseResponse<VoteEventResponse>> {
    final YudoDayViewModel viewModel;
    final int requestCode;

    YudoDayDetailObserver(YudoDayViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<VoteEventResponse> ret) {

        if (viewModel.listener != null) {
            if (ret.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, ret.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, ret.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Transport errors are reported under code 0 with a null body, and a missing listener
            // throws here, which the catch prints.
            viewModel.listener.onResponseFailure(0, null);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}
