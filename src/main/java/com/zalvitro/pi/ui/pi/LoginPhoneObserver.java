/*
 * Reports the outcome of a request tied to a phone number through a ResultCallback3 and toasts.
 * The phone is stored in UserSession as soon as the subscription starts. The callback then gets
 * true for code 0, and false for any other code or an error. Exceptions thrown by the callback are
 * caught and logged, so they do not stop the rest of the handler.
 */
package com.zalvitro.pi.ui.pi;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class LoginPhoneObserver implements Observer<BaseResponse<Object>> {
    final CarViewModel viewModel;
    /**
     * Written to UserSession in onSubscribe, before any reply, so it is kept even if the request
     * then fails.
     */
    final String phone;
    final ResultCallback3 callback;

    LoginPhoneObserver(CarViewModel viewModel, String phone, ResultCallback3 callback) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        e.printStackTrace();
        // The same fixed string resource is shown for any error, after the callback has received
        // false.
        ToastUtils.showWarningLong(R.string.login_preserve_failure);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse userBean) {
        if (userBean.getCode() == 0) {
            // On success the server message is toasted briefly before the callback runs; on
            // failure it is toasted long after the callback.
            ToastUtils.showWarningShort(userBean.getMessage());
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
            ToastUtils.showWarningLong(userBean.getMessage());
        }
    }
}
