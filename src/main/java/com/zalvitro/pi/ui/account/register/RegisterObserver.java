/*
 * Turns the register response into session state, a LiveData result and navigation. On success it
 * stores the returned tokens, user id and login name plus the phone number it was built with,
 * posts true, then starts MainActivity with an int extra. A non-success response shows the server
 * message and blanks the token, login name and real name. A network error dismisses the dialog,
 * shows a network-error toast and posts false.
 */
package com.zalvitro.pi.ui.account.register;

import android.os.Bundle;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.login.RegisterResponse;
import com.zalvitro.pi.ui.home.MainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

/**
 * 注册请求观察者
 */
class RegisterObserver implements Observer<BaseResponse<RegisterResponse>> {

    final RegisterViewModel viewModel;  // 当前视图数据引用
    final MutableLiveData resultCallback;
    final String phoneNum;

    RegisterObserver(RegisterViewModel viewModel, String phoneNum, MutableLiveData resultCallback) {
        this.viewModel = viewModel;
        this.phoneNum = phoneNum;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        try {
            viewModel.dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ToastUtils.showWarningShort(R.string.net_error);
        // This false is what the LiveData returned by register receives when the request itself
        // fails.
        resultCallback.setValue(false);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<RegisterResponse> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            // getBody() is dereferenced for each stored field, so a success response has to carry
            // a body.
            UserSession.setToken(response.getBody().getToken());
            UserSession.setLoginToken(response.getBody().getLoginToken());
            UserSession.saveUserId(response.getBody().getUserId());
            UserSession.setLoginName(response.getBody().getConfirmLoginName());
            UserSession.setLoginPhone(phoneNum);

            resultCallback.setValue(true);
            Bundle bundle = new Bundle();
            bundle.putInt("p", 2);
            viewModel.startActivity(MainActivity.class, bundle);
        } else {
            ToastUtils.showWarningShort(response.getMessage());
            UserSession.setToken("");
            UserSession.setLoginName("");
            UserSession.setUserRealName("");
        }
    }
}
