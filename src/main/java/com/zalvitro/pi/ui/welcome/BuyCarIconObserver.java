/*
 * Copies the buy-car icon fields from a successful reply into SPUtils preferences under six fixed
 * keys, so they can be read later without another request. Non-zero codes and errors leave the
 * stored values as they were. Unlike the login and entrance observers, it never dismisses the view
 * model's dialog.
 */
package com.zalvitro.pi.ui.welcome;

import com.zalvitro.pi.model.community.BuyCarIconData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

class BuyCarIconObserver implements Observer<BaseResponse<BuyCarIconData>> {
    final WelcomeViewModel viewModel;

    BuyCarIconObserver(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseResponse<BuyCarIconData> value) {
        // Only code 0 writes, and each of the six keys is overwritten with the matching field of
        // the reply.
        if (0 == value.getCode()) {
            BuyCarIconData.BuyCarIcon buyCarIcon = value.getBody().getBuyCarIcon();
            SPUtils.getInstance().put("activity_url", buyCarIcon.getLinkUrl());
            SPUtils.getInstance().put("activity_url_show", buyCarIcon.getValue());
            SPUtils.getInstance().put("activity_url_show_desc", buyCarIcon.getRemark());
            SPUtils.getInstance().put("activity_gift_url", buyCarIcon.getIconUrl());
            SPUtils.getInstance().put("activity_item_url_n", buyCarIcon.getImgUrl());
            SPUtils.getInstance().put("activity_item_url_p", buyCarIcon.getBgImg());
        }
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
