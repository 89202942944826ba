/*
 * Observes the SMS code request and reports the outcome through the callback: true for response
 * code 0, false for any other code or a stream error. The phone is saved to the session as soon as
 * the request is subscribed, before any result is known. Success toasts the server message
 * briefly, failure toasts it for longer, and errors toast a fixed send-failure string.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class PhoneSendCodeObserver implements Observer<BaseResponse<Object>> {
    final PhoneSendCodeViewModel viewModel;

    final String phone;

    final ResultCallback3 callback;

    PhoneSendCodeObserver(PhoneSendCodeViewModel viewModel, String phone, ResultCallback3 callback) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Callback exceptions are printed and swallowed so the stack trace and toast below
            // still run.
            callback.accept(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        e.printStackTrace();

        ToastUtils.showWarningShort(R.string.MSG_SMS_VER_SEND_FAIL);
    }

    @Override
    public void onSubscribe(Disposable d) {
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse<Object> objectBaseResponse) {
        if (objectBaseResponse.getCode() == 0) {
            ToastUtils.showWarningShort(objectBaseResponse.getMessage());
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

            ToastUtils.showWarningLong(objectBaseResponse.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
