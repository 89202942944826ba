/*
 * Handles the reply to LoginAccountViewModel.login. Code 0 copies the session fields into
 * UserSession and posts true. Any other code clears the stored token, login name and real name and
 * posts false. Code 4097 also opens TrustDeviceActivity; other codes show the server message.
 * Errors only post false, and no dialog is shown or hidden here.
 */
package com.zalvitro.pi.ui.account.login;

import android.os.Bundle;

import com.zalvitro.pi.model.login.LoginResponse;
import com.zalvitro.pi.ui.account.trust.TrustDeviceActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

class LoginResultObserver implements Observer<BaseResponse<LoginResponse>> {
    final LoginAccountViewModel viewModel;
    final String phone;
    final MutableLiveData result;
    final String password;

    LoginResultObserver(LoginAccountViewModel loginAccountViewModel, String phone, MutableLiveData result, String password) {
        this.viewModel = loginAccountViewModel;
        this.phone = phone;
        this.result = result;
        this.password = password;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // LiveData.setValue throws when called off the main thread. The catch keeps such a
            // failure from escaping onError.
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
        // The typed phone is stored as soon as the request is subscribed.
        UserSession.setLoginPhone(phone);
    }

    @Override
    public void onNext(BaseResponse<LoginResponse> baseResponse) {
        int code = baseResponse.getCode();
        String msg = baseResponse.getMessage();
        LoginResponse data = baseResponse.getBody();
        if (code == 0) {
            KLog.d(msg);
            UserSession.setToken(data.getToken());
            UserSession.setLoginToken(data.getLoginToken());
            UserSession.saveUserId(data.getUserId());
            UserSession.setCartype(data.getDefaultCarType());
            // The stored phone becomes the reply's phoneNum, not the value the user typed.
            UserSession.setLoginPhone(data.getPhoneNum());
            UserSession.setLoginName(data.getConfirmLoginName());
            UserSession.saveVinCode(baseResponse.getBody().getVinCode());
            UserSession.setCheckStatus(baseResponse.getBody().getCheckStatus());
            // True makes LoginAccountActivity register the push alias and finish.
            result.setValue(true);
        } else {
            UserSession.setToken("");
            UserSession.setLoginName("");
            UserSession.setUserRealName("");
            if (code == 4097) {
                // The device is not trusted yet: let the user confirm it first.
                UserSession.setLoginPhone(data.getPhoneNum());
                Bundle bundle = new Bundle();
                // The trust-device screen gets the phone as "a" and the password value given to
                // login as "o". LoginAccountActivity finishes itself when request code 1 returns
                // RESULT_OK.
                bundle.putString("a", data.getPhoneNum());
                bundle.putString("o", password);
                viewModel.startActivityForResult(TrustDeviceActivity.class, bundle, 1);
            } else {
                ToastUtils.showWarningShort(msg);
            }
            // False is posted on code 4097 too, so the login button is restored while the trust
            // screen is open.
            result.setValue(false);
        }
    }
}
