/*
 * Turns the reply to a send-code request into an integer for ResultCallback3. Success gives 1,
 * server code 10 gives 2, and any other failure or network error gives 0. Success shows the server
 * message as a short toast. Other failures show it as a long toast, and network errors show
 * net_error. Each accept call is wrapped, so an exception from the callback is printed and the
 * toast still shows.
 */
package com.zalvitro.pi.ui.account.login;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SendCodeObserver implements Observer<BaseResponse<Object>> {
    final LoginViewModel viewModel;
    final String phone;
    final ResultCallback3 callback;

    SendCodeObserver(LoginViewModel loginViewModel, String phone, ResultCallback3 callback) {
        this.viewModel = loginViewModel;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.net_error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The phone passed in is stored as soon as the request is subscribed.
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtils.showWarningShort(baseResponse.getMessage());
            try {
                callback.accept(1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (baseResponse.getCode() == 10) {
            try {
                callback.accept(2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                callback.accept(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ToastUtils.showWarningLong(baseResponse.getMessage());
        }
    }
}
