/*
 * Receives the SMS-code response for SecureSettingViewModel.sendSms and reports through the
 * callback. It passes true when the response code is 0, and false for any other code or an error;
 * each case shows a toast. It also saves the target phone as the session login phone as soon as
 * the request is subscribed.
 */
package com.zalvitro.pi.ui.account.setting;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SmsSendObserver implements Observer<BaseResponse<Object>> {

    final SecureSettingViewModel viewModel;
    final String phone;
    final ResultCallback3<Boolean> callback;

    SmsSendObserver(SecureSettingViewModel viewModel, String phone, ResultCallback3<Boolean> callback) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // This runs before any answer arrives, so the phone is saved even when sending later
        // fails.
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // 发送成功:
        if (response.getCode() == 0) {
            ToastUtils.showWarningShort(response.getMessage());
            // An exception thrown by the callback is caught and printed here and in the other
            // branches, so the toasts still show.
            try {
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
            ToastUtils.showWarningLong(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.sms_send_failed);
    }

    @Override
    public void onComplete() {

    }
}
