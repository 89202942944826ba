/*
 * Handles the server's reply to a phone-binding request. A progress dialog shows when the request
 * is subscribed and closes on the reply, on completion or on error. On success it copies the
 * reply's token, login token, user id, login name, car type, vin code and check status into
 * UserSession, along with the phone it was built with. It then reports true and opens
 * MainActivity. On failure it reports false, shows the server message and blanks the stored token,
 * login name and real name.
 */
package com.zalvitro.pi.ui.account.bindphone;

import android.os.Bundle;

import com.zalvitro.pi.model.event.ShowRealNameDialogEvent;
import com.zalvitro.pi.model.login.RegisterResponse;
import com.zalvitro.pi.ui.home.MainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.MutableLiveData;
import unnamed.UserSession;

class BindPhoneResultObserver implements Observer<BaseResponse<RegisterResponse>> {
    final BindPhoneViewModel viewModel;
    /**
     * The caller creates and observes this LiveData. It receives true only on a successful reply,
     * and false on a failed reply or an error.
     */
    final MutableLiveData result;
    final String phone;

    BindPhoneResultObserver(BindPhoneViewModel viewModel, String phone, MutableLiveData result) {
        this.viewModel = viewModel;
        this.phone = phone;
        this.result = result;
    }

    @Override
    public void onError(Throwable e) {
        // The result is set before the dialog is closed. An exception from dismissDialog is caught
        // and printed, so the observer still learns of the error.
        result.setValue(false);
        try {
            viewModel.dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<RegisterResponse> baseResponse) {
        // The dialog closes on every reply before branching, and onComplete closes it again.
        viewModel.dismissDialog();
        if (baseResponse.isSuccess()) {
            UserSession.setToken(baseResponse.getBody().getToken());
            UserSession.setLoginToken(baseResponse.getBody().getLoginToken());
            UserSession.saveUserId(baseResponse.getBody().getUserId());
            UserSession.setLoginName(baseResponse.getBody().getConfirmLoginName());
            // The phone stored here comes from the constructor, not from the reply body.
            UserSession.setLoginPhone(phone);
            UserSession.setCartype(baseResponse.getBody().getDefaultCarType());
            UserSession.saveVinCode(baseResponse.getBody().getVinCode());
            UserSession.setCheckStatus(baseResponse.getBody().getCheckStatus());
            // True is posted before MainActivity is started.
            result.setValue(true);
            Bundle bundle = new Bundle();
            bundle.putInt("p", 2);
            viewModel.startActivity(MainActivity.class, bundle);
            // Only a showStatus of 1 posts the event. The event carries the reply's showMsg and is
            // posted after the startActivity call.
            if (baseResponse.getBody().getShowStatus() == 1) {
                EventBus.getDefault().post(new ShowRealNameDialogEvent(baseResponse.getBody().getShowMsg()));
            }
        } else {
            result.setValue(false);
            ToastUtils.showWarningShort(baseResponse.getMessage());
            // These blank values replace whatever an earlier session stored.
            UserSession.setToken("");
            UserSession.setLoginName("");
            UserSession.setUserRealName("");
        }
    }
}
