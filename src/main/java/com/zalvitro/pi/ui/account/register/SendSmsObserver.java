/*
 * Maps the SMS request's outcome onto a boolean callback plus a toast. Code 0 shows the server
 * message and passes true. Any other code passes false and shows the message as a long toast. An
 * error passes false and shows a fixed send-failure string. Each callback call is wrapped so an
 * exception from it is printed rather than thrown back into the stream.
 */
package com.zalvitro.pi.ui.account.register;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;

class SendSmsObserver implements Observer<BaseResponse<Object>> {
    final RegisterViewModel viewModel;
    final ResultCallback3<Boolean> callback;
    SendSmsObserver(RegisterViewModel viewModel, ResultCallback3<Boolean> callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        try {
            callback.accept(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.err_sms_send);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {

        // Success is judged only by code 0 here, not by isSuccess.
        if (response.getCode() == 0) { // 短信发送成功
            ToastUtils.showWarningShort(response.getMessage());

            try {
                callback.accept(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else { // 短信发送失败
            try {
                callback.accept(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ToastUtils.showWarningLong(response.getMessage());
        }
    }
}
