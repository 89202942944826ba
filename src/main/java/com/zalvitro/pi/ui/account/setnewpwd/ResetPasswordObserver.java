/*
 * Receives the reset-password response for SetNewPasswordViewModel, closes the view model's
 * loading dialog and posts the outcome into the LiveData that the view model returned to the
 * activity.
 */
package com.zalvitro.pi.ui.account.setnewpwd;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import androidx.lifecycle.MutableLiveData;

class ResetPasswordObserver implements Observer<BaseResponse> {
    final SetNewPasswordViewModel model;
    final MutableLiveData resultHolder;

    ResetPasswordObserver(SetNewPasswordViewModel model, MutableLiveData resultHolder) {
        this.model = model;
        this.resultHolder = resultHolder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // do nothing
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        model.dismissDialog();
        // A code of 0 posts true and any other code posts false; the server's message is toasted
        // in both cases.
        resultHolder.setValue(baseResponse.getCode() == 0);
        ToastUtils.showWarningShort(baseResponse.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        try {
            model.dismissDialog();
            resultHolder.setValue(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // do nothing
    }
}
