/*
 * Drives a phone-number change request for EnclosureModle. The new phone is saved to UserSession
 * as soon as the request is subscribed. The outcome is reported through ResultCallback3 as true or
 * false, together with a warning toast.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class PhoneBindObserver implements Observer<BaseResponse<Object>> {
    final ResultCallback3 callback;
    final EnclosureModle model;
    final String phone;

    PhoneBindObserver(EnclosureModle model, String phone, ResultCallback3 callback) {
        this.model = model;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The phone is stored at subscription, before any response, and nothing here reverts it
        // when the request fails.
        UserSession.setLoginPhone(this.phone);
    }

    @Override
    public void onNext(BaseResponse responseResult) {
        // Code 0 counts as success: the server message is shown as a short warning toast before
        // the callback gets true. Exceptions from the callback are only printed.
        if (responseResult.getCode() == 0) {
            ToastUtils.showWarningShort(responseResult.getMessage());
            try {
                this.callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On failure the callback runs first, then the server message goes to
            // ToastUtils.showWarningLong.
            try {
                this.callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.showWarningLong(responseResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // An error reports false. The fixed change_phone_failed text is shown instead of a
            // server message, because no response exists.
            this.callback.accept(false);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        e.printStackTrace();
        ToastUtils.showWarningLong(R.string.change_phone_failed);
    }

    @Override
    public void onComplete() {

    }
}
