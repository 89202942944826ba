/*
 * Receives the result of ModifyGestureViewModel.sendSms and turns it into a Boolean callback plus
 * a toast. The phone is stored as the login phone as soon as the subscription starts, before any
 * response arrives. Code 0 reports true, and any other code or an error reports false.
 */
package com.zalvitro.pi.ui.account.modify.gesture;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SendSmsObserver implements Observer<BaseResponse<Object>> {

    final ModifyGestureViewModel viewModel;
    final String phone;
    final ResultCallback3<Boolean> callback;

    SendSmsObserver(ModifyGestureViewModel viewModel, String phone, ResultCallback3<Boolean> callback) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse<Object> tBaseResponse) {
        // 短信发送成功
        if (tBaseResponse.getCode() == 0) {
            // On success the server message is toasted before the callback runs; on failure the
            // order is reversed and the toast is the long one.
            ToastUtils.showWarningShort(tBaseResponse.getMessage());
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
            ToastUtils.showWarningLong(tBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // 短信发送失败
        try {
            // A transport error reports false and shows a fixed failure text instead of a server
            // message.
            callback.accept(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.toast_sms_send_failed);
    }

    @Override
    public void onComplete() {

    }
}
