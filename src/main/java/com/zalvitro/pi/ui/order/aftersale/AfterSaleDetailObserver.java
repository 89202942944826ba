/*
 * Maps the after-sale detail request onto response ids for the view model's listener. Success
 * sends id 2 with the body, server code 424 sends id 3 with null, and any other failure or a
 * transport error sends failure id 2. It shows no dialog, so the calling screen's own loading page
 * covers the wait.
 */
package com.zalvitro.pi.ui.order.aftersale;

import com.zalvitro.pi.model.shopping.GoodsAfterSaleInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class AfterSaleDetailObserver implements Observer<BaseResponse<GoodsAfterSaleInfo>> {
    final AfterSaleViewModel model;

    AfterSaleDetailObserver(AfterSaleViewModel model) {
        this.model = model;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(BaseResponse<GoodsAfterSaleInfo> response) {
        // Without a bound listener, the response is dropped.
        if (model.responseListener == null)
            return;

        if (response.isSuccess())
            model.responseListener.onResponseSuccess(2,
                    response.getBody());
        else
        // code 424 is reported as a missing after-sale record
        if (response.getCode() == 424)
            model.responseListener.onResponseSuccess(3,
                    null);
        else
            model.responseListener.onResponseFailure(2,
                    null);
    }
    @Override
    public void onError(Throwable e) {
        // The listener is not null-checked on this path. The try/catch keeps a null listener's
        // exception from leaving onError.
        try {
            model.responseListener.onResponseFailure(2,
                    null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    @Override
    public void onComplete() {

    }
}
