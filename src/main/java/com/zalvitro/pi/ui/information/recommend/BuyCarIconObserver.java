/*
 * Receives the buy-car icon reply for RecommendViewModel: on code 0 it posts the icon to
 * buyCarIconDataResult and keeps the icon's link in luckyMoneyUrl, which luckyMoneyOnClickCommand
 * opens later.
 */
package com.zalvitro.pi.ui.information.recommend;

import com.zalvitro.pi.model.community.BuyCarIconData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class BuyCarIconObserver implements Observer<BaseResponse<BuyCarIconData>> {

    final RecommendViewModel viewModel;

    BuyCarIconObserver(RecommendViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<BuyCarIconData> response) {
        // A non-zero code, like an error, changes nothing, so the LiveData and the URL keep their
        // last values.
        if (response.getCode() == 0) {
            BuyCarIconData.BuyCarIcon data = response.getBody().getBuyCarIcon();
            viewModel.buyCarIconDataResult.setValue(data);
            viewModel.luckyMoneyUrl = data.getLinkUrl();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
