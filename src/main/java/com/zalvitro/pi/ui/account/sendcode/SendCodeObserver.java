/*
 * Handles the response of the send-code request that SendCodeViewModel.sendSms builds. It turns
 * that response into a boolean for the screen's callback, where true starts the countdown.
 * Subscribing records the phone as the login phone in UserSession. Network errors and refused
 * requests report false with a toast. Exceptions thrown by the callback are caught and printed so
 * they do not escape into the stream.
 */
package com.zalvitro.pi.ui.account.sendcode;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SendCodeObserver implements Observer<BaseResponse<Object>> {
    final SendCodeViewModel viewModel;
    final String phone;
    final ResultCallback3<Boolean> callback;
    final int smsType;

    SendCodeObserver(SendCodeViewModel viewModel, String phone, ResultCallback3<Boolean> callback, int smsType) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
        this.smsType = smsType;
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.http_error);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Set when the request starts, before any response, so it is stored even if sending fails.
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse<Object> objectBaseResponse) {
        if (objectBaseResponse.isSuccess()) {
            ToastUtils.showWarningShort(objectBaseResponse.getMessage());
            try {
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Code 10 counts as success only for SMS type 9, which returns true with no toast; for
            // any other type the message is shown and the callback is never called, so neither the
            // countdown nor the button reset runs.
            if (objectBaseResponse.getCode() == 10) {
                try {
                    if (smsType == 9) {
                        callback.accept(true);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showWarningLong(objectBaseResponse.getMessage());
            } else {
                try {
                    callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showWarningLong(objectBaseResponse.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
