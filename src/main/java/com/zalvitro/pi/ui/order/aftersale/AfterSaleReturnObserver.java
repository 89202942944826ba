/*
 * Observes the return-goods request. The view model's dialog shows on subscribe and is dismissed
 * on completion or error. Success notifies the listener with response id 5 and toasts a success
 * tip. A failed response toasts the server message, and a transport error toasts a fixed return
 * error.
 */
package com.zalvitro.pi.ui.order.aftersale;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class AfterSaleReturnObserver implements Observer<BaseResponse<Object>> {
    final AfterSaleViewModel model;

    AfterSaleReturnObserver(AfterSaleViewModel model) {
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
                model.responseListener.onResponseSuccess(5,
                        response.getBody());
            // The success toast shows even when no listener is bound.
            ToastUtils.showWarningShort(R.string.tip_return_goods_success);
            return;
        }
        ToastUtils.showWarningShort(response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showWarningShort(R.string.tip_return_goods_error);
        model.dismissDialog();
    }

    @Override
    public void onComplete() {
        model.dismissDialog();
    }
}
