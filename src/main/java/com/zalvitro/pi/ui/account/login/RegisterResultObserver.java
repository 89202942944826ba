/*
 * Handles a RegisterResponse reply for LoginViewModel. Code 0 copies the session fields into
 * UserSession and posts true. Code 400 opens BindPhoneActivity with the reply's WeChat access
 * token and open id under request code 14. Every nonzero code posts false.
 */
package com.zalvitro.pi.ui.account.login;

import android.os.Bundle;

import com.zalvitro.pi.model.login.RegisterResponse;
import com.zalvitro.pi.ui.account.bindphone.BindPhoneActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

class RegisterResultObserver implements Observer<BaseResponse<RegisterResponse>> {
    final LoginViewModel viewModel;
    /**
     * Filled with true or false. It gets no value at all for a reply with a null body.
     */
    final MutableLiveData result;

    RegisterResultObserver(LoginViewModel loginViewModel, MutableLiveData result) {
        this.viewModel = loginViewModel;
        this.result = result;
    }

    @Override
    public void onError(Throwable e) {
        try {
            result.setValue(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<RegisterResponse> baseResponse) {
        int code = baseResponse.getCode();
        String msg = baseResponse.getMessage();
        RegisterResponse data = baseResponse.getBody();
        // A null body ends handling before any branch, so neither the session nor the result is
        // touched.
        if (data == null) {
            return;
        }
        if (code == 0) {
            KLog.d(msg);
            UserSession.setToken(data.getToken());
            UserSession.setLoginToken(data.getLoginToken());
            UserSession.saveUserId(data.getUserId());
            UserSession.setCartype(data.getDefaultCarType());
            UserSession.setLoginPhone(data.getPhoneNum());
            UserSession.setLoginName(data.getConfirmLoginName());
            UserSession.saveVinCode(baseResponse.getBody().getVinCode());
            UserSession.setCheckStatus(baseResponse.getBody().getCheckStatus());
            // True is posted only after every session field has been stored.
            result.setValue(true);
        } else {
            if (code == 400) {
                // No phone number is bound to this WeChat account yet.
                Bundle bundle = new Bundle();
                // These two extras are passed on to the bind-phone screen.
                bundle.putString("wechat_access_token", data.getAccessToken());
                bundle.putString("wechat_open_id", data.getOpenId());
                viewModel.startActivityForResult(BindPhoneActivity.class, bundle, 14);
            }
            // False is posted for code 400 as well, after BindPhoneActivity is started.
            result.setValue(false);
        }
    }
}
