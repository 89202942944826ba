/*
 * Observes the after-sale submit request. The view model's dialog shows on subscribe and is
 * dismissed on completion or error. Success sends response id 4, which
 * GoodsAfterSaleDetailActivity answers by posting an AfterSaleEvent and reloading, then toasts a
 * tip. Failures toast the server message or a fixed error.
 */
package com.zalvitro.pi.ui.order.aftersale;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class AfterSaleSubmitObserver implements Observer<BaseResponse<Object>> {
    final AfterSaleViewModel model;

    AfterSaleSubmitObserver(AfterSaleViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
        model.showDialog();
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response.isSuccess()) {
            if (model.responseListener != null)
                model.responseListener.onResponseSuccess(4,
                        response.getBody());
            // Shown whether or not a listener is bound.
            ToastUtils.showWarningShort(R.string.tip_submit_after_sale_success);
            return;
        }
        ToastUtils.showWarningShort(response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showWarningShort(R.string.tip_submit_after_sale_error);
        model.dismissDialog();
    }

    @Override
    public void onComplete() {
        model.dismissDialog();
    }
}
