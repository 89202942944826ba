/*
 * Receives the rank icon reply as an RxJava observer and hands its rank icon info to the view
 * model's rankIconResult. Subscription, errors and completion are ignored.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.zalvitro.pi.model.rank.RankIconResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class RankIconObserver implements Observer<BaseResponse<RankIconResponse>> {
    final RecommendViewModel viewModel;

    RankIconObserver(RecommendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<RankIconResponse> baseResponse) {
        // Only code 0 with a non-null body counts as success. Any other reply leaves
        // rankIconResult untouched, so whatever it held before stays.
        if(baseResponse.getCode() == 0 && baseResponse.getBody()!= null) {
            RankIconResponse.RankIconInfo rankIconInfo = baseResponse.getBody().getRankIconInfo();
            viewModel.rankIconResult.setValue(rankIconInfo);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
