/*
 * Relays an appointment order detail response to the view model's listener using fixed scenario
 * codes. A successful response delivers its body under scenario 4. Response code 344 is reported
 * as a success under scenario 5 with no body. Any other failure, or a transport error, is reported
 * as a failure under scenario 4. Subscription and completion are not acted on.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.buycar.AppointmentOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * 预约订单详情
 */
class AppointmentOrderDetailObserver implements Observer<BaseResponse<AppointmentOrderDetail>> {

    final BuyCarApplicantInfoViewModel viewModel;

    AppointmentOrderDetailObserver(BuyCarApplicantInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<AppointmentOrderDetail> response) {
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
        // The listener call is wrapped so that any exception it throws, including one from a null
        // listener, is printed instead of escaping onError.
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
