/*
 * Holds the phone field for TrustDeviceActivity and sends the SMS verification request. sendSms
 * first validates the number and records it as the login name when none is set. It then sends the
 * request with the given type and forwards the outcome through SmsSendObserver to the caller's
 * boolean callback.
 */
package com.zalvitro.pi.ui.account.trust;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class TrustDeviceViewModel extends BaseViewModel {
    //用可观察对象监听输入数据的改变
    public ObservableField<String> phoneNum = new ObservableField<>();
    /**
     * Starts at 11. It is not read or changed inside this class.
     */
    public ObservableInt phoneLength = new ObservableInt(11);

    //构造函数注意跟BaseViewModel保持一致
    public TrustDeviceViewModel(Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void sendSms(int autoType, String aPhoneNum, final ResultCallback3<Boolean> callback) {
        try {
            // Called only to validate the number, and its return value is ignored. On
            // InputException the message shows as a short warning and no request is sent.
            LoginInputUtils.getPhoneNumber(aPhoneNum);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }

        SmsVerRequest request = new SmsVerRequest(
                autoType,
                aPhoneNum);
        // An existing login name is kept. The phone becomes the login name only when the stored
        // name is null or empty.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(aPhoneNum);
        }

        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(request))
                .setObserver(new SmsSendObserver(this, aPhoneNum, callback))
                .build();
    }
}
