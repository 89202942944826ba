/*
 * Reports the outcome of an SMS code request to the caller's callback: true on a success response,
 * false on a failed response or a stream error. Failures also show a long warning with either the
 * server message or the no_network string. The phone number is stored in UserSession as soon as
 * the request is subscribed, before any reply arrives.
 */
package com.zalvitro.pi.ui.account.trust;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SmsSendObserver implements Observer<BaseResponse<Object>> {
    final TrustDeviceViewModel viewModel;
    final String phone;
    final ResultCallback3<Boolean> callback;

    public SmsSendObserver(TrustDeviceViewModel viewModel, String phone, ResultCallback3<Boolean> callback) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse tBaseResponse) {
        if (tBaseResponse.isSuccess()) {
            try {
                // Callback exceptions are caught and printed here, so they never reach the
                // stream's error path.
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.showWarningLong(tBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(false);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        e.printStackTrace();
        // Every stream error is shown as no_network, whatever its cause.
        ToastUtils.showWarningLong(R.string.no_network);
    }

    @Override
    public void onComplete() {
    }
}
