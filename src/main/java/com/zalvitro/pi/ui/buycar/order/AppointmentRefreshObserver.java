/*
 * Reacts to a request that returns an appointment order detail. On a successful response it asks
 * the view model for a fresh detail for the logged-in phone. It also posts a StateChangedEvent on
 * the default EventBus so that subscribers can update. The response body itself is not used.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.pi.model.buycar.AppointmentOrderDetail;
import com.zalvitro.pi.model.event.StateChangedEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.UserSession;

/**
 * 成功后刷新预约订单详情
 */
class AppointmentRefreshObserver implements Observer<BaseResponse<AppointmentOrderDetail>> {

    final BuyCarApplicantInfoViewModel viewModel;

    AppointmentRefreshObserver(BuyCarApplicantInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<AppointmentOrderDetail> response) {
        // A non-success response triggers nothing; only a transport error reaches the listener, as
        // a scenario 4 failure.
        if (response.isSuccess()) {
            viewModel.reqAppointmentOrderDetail(UserSession.getLoginPhone());
            //通知状态变更
            EventBus.getDefault().post(new StateChangedEvent());
        }
    }

    @Override
    public void onError(Throwable e) {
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
