/*
 * Handles the response to an order action on the detail screen and reports it to the listener
 * under fixed request types. On success the flag picks the result: true reports type 17 with no
 * toast, and false reports type 7 plus a success toast. Failed responses are split by code: 425
 * reports failure type 6, and other codes show the server message. Network errors only show a
 * generic failure toast, and the listener is not called.
 */
package com.zalvitro.pi.ui.buycar.order;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.zalvitro.databinding.R;

class OrderActionObserver implements Observer<BaseResponse<Object>> {
    final BuyCarOrderDetailViewModel viewModel;
    final boolean flag;
    OrderActionObserver(BuyCarOrderDetailViewModel viewModel, boolean flag){
        this.viewModel=viewModel;
        this.flag=flag;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> result) {
        if (result.isSuccess()) {
            if (flag) {
                this.viewModel.listener.onResponseSuccess(17, null);
            } else {
                this.viewModel.listener.onResponseSuccess(7, null);
                ToastUtils.showWarningShort(R.string.operate_success);
            }
        } else {
            if (result.getCode() == 362) {
                this.viewModel.listener.onResponseSuccess(7, null);
                ToastUtils.showWarningShort(R.string.operate_success);
            }
            if (result.getCode() == 425) {
                this.viewModel.listener.onResponseFailure(6, null);
            } else {
                ToastUtils.showWarningShort(result.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showWarningShort(R.string.operate_failed);
    }

    @Override
    public void onComplete() {

    }

}
