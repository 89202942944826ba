/*
 * Relays an order detail response to BuyCarApplicantInfoViewModel's listener with the same
 * scenario mapping as the appointment variant. Success passes the body under scenario 4, and
 * response code 344 becomes a scenario 5 success with no body. Other failures and transport errors
 * are scenario 4 failures.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.shopping.order.OrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * 订单详情
 */
class OrderDetailObserver implements Observer<BaseResponse<OrderDetail>> {

    final BuyCarApplicantInfoViewModel viewModel;

    OrderDetailObserver(BuyCarApplicantInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<OrderDetail> response) {
        if (response.isSuccess()) {
            viewModel.listener.onResponseSuccess(4, response.getBody());
        } else {
            if (response.getCode() == 344) {
                viewModel.listener.onResponseSuccess(5, null);
            } else {
                viewModel.listener.onResponseFailure(4, null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Catching here keeps any exception from the listener call, including a null listener,
        // inside this method.
        try{
            viewModel.listener.onResponseFailure(4, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
