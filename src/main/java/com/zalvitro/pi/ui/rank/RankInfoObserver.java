/*
 * Forwards the rank-list reply to the ResponseCallback bound on RankViewModel, tagged with the
 * request id given at construction. Code 0 goes to onResponseSuccess with the body, and any other
 * code to onResponseFailure with the body. A stream error goes to onResponseFailure with null.
 * Nothing is delivered while no listener is bound.
 */
package com.zalvitro.pi.ui.rank;

import com.zalvitro.pi.model.rank.RankListInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class RankInfoObserver implements Observer<BaseResponse<RankListInfo>> {
    final RankViewModel viewModel;
    final int requestId;

    RankInfoObserver(RankViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestId, null);
        }
    }

    @Override
    public void onNext(BaseResponse<RankListInfo> baseResponse) {
        if (viewModel.listener != null) {
            if (baseResponse.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestId, baseResponse.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestId, baseResponse.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
