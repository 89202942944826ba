/*
 * Receives the auto-login reply and closes the view model's loading dialog. On a zero code it
 * stores the token, login token, user id and default car type in UserSession, then posts true to
 * the LiveData that autoLogin returned. A non-zero code or a stream error posts false instead.
 * WelcomeActivity observes that LiveData to choose between fetching user status and loading the
 * banner.
 */
package com.zalvitro.pi.ui.welcome;

import com.zalvitro.pi.model.login.AutoLoginResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

// 自动登录成功/失败回调
class AutoLoginObserver implements Observer<BaseResponse<AutoLoginResponse>> {
    /**
     * A new instance is created for each autoLogin call and handed back to that caller, so each
     * result reaches only that call's observer.
     */
    final MutableLiveData<Boolean> loginResult;
    final WelcomeViewModel viewModel;

    AutoLoginObserver(WelcomeViewModel viewModel, MutableLiveData<Boolean> loginResult) {
        this.viewModel = viewModel;
        this.loginResult = loginResult;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseResponse<AutoLoginResponse> value) {
        viewModel.dismissDialog();
        // Code 0 is the only success value, and the body is read only in this branch.
        if (0 == value.getCode()) {
            AutoLoginResponse data = value.getBody();
            UserSession.setToken(data.getToken());
            UserSession.setLoginToken(data.getLoginToken());
            UserSession.saveUserId(data.getUserId());
            UserSession.setCartype(data.getDefaultCarType());
            loginResult.setValue(true);
        } else {
            loginResult.setValue(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.dismissDialog();
        // The catch keeps a setValue failure, such as a call made off the main thread, from
        // escaping the error callback.
        try {
            loginResult.setValue(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {}
}
