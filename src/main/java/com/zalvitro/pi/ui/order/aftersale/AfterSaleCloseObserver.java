/*
 * Observes the cancel-after-sale request for AfterSaleViewModel. The view model's dialog shows on
 * subscribe and is dismissed on completion or error. A successful response goes to the bound
 * listener under response id 6 with no toast. A failed one toasts the server message.
 */
package com.zalvitro.pi.ui.order.aftersale;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class AfterSaleCloseObserver implements Observer<BaseResponse<Object>> {
    final AfterSaleViewModel model;

    AfterSaleCloseObserver(AfterSaleViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable d) {
        model.showDialog();
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response.isSuccess()) {
            // The listener is optional. When none is bound, success is silently dropped.
            if (model.responseListener != null)
                model.responseListener.onResponseSuccess(6,
                        response.getBody());
            return;
        }
        ToastUtils.showWarningShort(response.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        // An error dismisses the dialog, since onComplete will not run, and toasts a network error.
        model.dismissDialog();
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onComplete() {
        model.dismissDialog();
    }
}
