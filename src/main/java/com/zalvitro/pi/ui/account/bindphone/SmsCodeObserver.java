/*
 * Turns the reply to an SMS code request into an integer for the caller: 1 on success, 2 for
 * server code 9, 0 for other server failures and -1 on a network error.
 */
package com.zalvitro.pi.ui.account.bindphone;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;

class SmsCodeObserver implements Observer<BaseResponse<Object>> {
    final BindPhoneViewModel model;
    /**
     * Raw ResultCallback3, so the integers pass unchecked. Exceptions from the callback are
     * printed and never stop the toasts.
     */
    final ResultCallback3 callback;

    SmsCodeObserver(BindPhoneViewModel model, ResultCallback3 callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse response) {
        // Success also shows the server message; code 9 is the only failure without a toast.
        if (response.isSuccess()) {
            ToastUtils.showWarningShort(response.getMessage());
            try {
                callback.accept(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Code 9: the phone number still needs a password to be set
            if (response.getCode() == 9) {
                try {
                    callback.accept(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    callback.accept(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showWarningLong(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(-1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.msg_unable_connect_today);
    }

    @Override
    public void onComplete() {

    }
}
