/*
 * Closes the loading dialog and posts a boolean to the given LiveData: true only for response code
 * 0, false for other codes or a stream error. Responses also toast the server message; errors
 * toast nothing.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import androidx.lifecycle.MutableLiveData;

class PasswordResetObserver implements Observer<BaseResponse> {

    final PasswordResetViewModel viewModel;

    final MutableLiveData result;

    PasswordResetObserver(PasswordResetViewModel viewModel, MutableLiveData result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public void onError(Throwable e) {
        try {
            viewModel.dismissDialog();
            // Any exception here, for example setValue called off the main thread, is printed
            // instead of propagated.
            result.setValue(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse baseResponse) {

        viewModel.dismissDialog();
        if (baseResponse.getCode() == 0) {
            //请求成功

            result.setValue(true);

        } else {
            //请求失败

            result.setValue(false);
        }

        ToastUtils.showWarningShort(baseResponse.getMessage());

    }

    @Override
    public void onComplete() {
    }
}
