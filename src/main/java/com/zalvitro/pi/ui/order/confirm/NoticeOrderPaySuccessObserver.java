package com.zalvitro.pi.ui.order.confirm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Reply to the order-paid notice. The notice needs no answer on screen; a bound listener hears it
 * under request code 0, a failed notice only as a failure.
 */
class NoticeOrderPaySuccessObserver implements Observer<BaseResponse<Object>> {
    final OrderPayResultViewModel viewModel;

    NoticeOrderPaySuccessObserver(OrderPayResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (viewModel.listener == null) {
            return;
        }
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(0, response.getBody());
        } else {
            viewModel.listener.onResponseFailure(0, response.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(0, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
