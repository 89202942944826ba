/*
 * Holds the login form state and the commands bound to the login layout, and sends the SMS and
 * WeChat login requests for LoginActivity. The phone field is shared: the activity prefills it,
 * reads it for SMS and phone binding, and overwrites it when the reset flow returns. Requests go
 * through RequestBuilder tied to the lifecycle provider, with outcomes handed to observers that
 * feed a LiveData or a callback.
 */
package com.zalvitro.pi.ui.account.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.ui.account.register.RegisterActivity;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.LoginInputUtils;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class LoginViewModel extends BaseViewModel {

    /**
     * Password length bounds exposed to the layout, 6 to 20 characters.
     */
    public ObservableInt passwordMinLength = new ObservableInt(6);
    public ObservableInt passwordMaxLength = new ObservableInt(20);

    public ObservableField<String> countryCode = new ObservableField<>("86");
    /**
     * Starts empty; LoginActivity sets it to the saved login phone once its observers are in
     * place.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public AgreementState agreementState = new AgreementState();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Non-static inner class, so each instance belongs to this view model; checked flips through
     * toggleAgreementCommand.
     */
    public class AgreementState {
        ObservableBoolean checked = new ObservableBoolean(false);   //是否同意协议
    }

    /**
     * 跳转注册的点击事件
     */
    public BindingCommand toRegisterCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // Passes the current phone, which may be the empty string, to the registration screen as
        // "a".
        bundle.putString("a", phone.get());
        startActivity(RegisterActivity.class, bundle);
    });

    /**
     * 切换是否同意用户协议
     */
    public BindingCommand toggleAgreementCommand = new BindingCommand(() -> agreementState.checked.set(!agreementState.checked.get()));

    /**
     * 忘记密码
     */
    public BindingCommand sendCodeCommand = new BindingCommand<>(() -> {
        // The local shadows the field, hence this.phone. Fallback order: typed phone, then saved
        // login phone, then saved login name; for example, an empty field with no saved phone
        // sends the login name.
        String phone = this.phone.get();

        if (TextUtils.isEmpty(phone)) {   // 未输入手机号码时使用记录的登录手机号
            phone = UserSession.getLoginPhone();
        }

        // 连手机号码都没有记录过，则获取账号名称
        String loginName = TextUtils.isEmpty(phone) ? UserSession.getLoginName() : phone;

        Bundle bundle = new Bundle();
        bundle.putInt("b", 2);
        bundle.putInt("c", 0);
        bundle.putString("a", loginName);
        // Request code 2 is handled in LoginActivity.onActivityResult, which copies the returned
        // "a" back into phone.
        startActivityForResult(PhoneSendCodeActivity.class, bundle, 2);
    });

    /*
     * 跳过登录的点击事件
     */
    public BindingCommand goHomeCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // Skipping login passes entry point 0, unlike the default 2 used when "p" is absent.
        bundle.putInt("p", 0);
        startActivity(MainActivity.class, bundle);
        finish();
    });

    /**
     * 微信登录
     */
    protected MutableLiveData<Boolean> wechatLogin(String code) {
        // Type, location and theme fields hold fixed values; only the app version read from
        // SPUtils key "c" and the WeChat code vary per call.
        Map<String, Object> ParamMap = new ParamMap<>();
        ParamMap.put("type", 0);
        ParamMap.put("voiceprintId", "");
        ParamMap.put("lng", 0);
        ParamMap.put("lat", 0);
        ParamMap.put("position", "北京市");
        ParamMap.put("themeVer", "V0.0");
        ParamMap.put("appVersion", SPUtils.getInstance().getString("c"));
        ParamMap.put("code", code);

        // A new LiveData for each call, handed to RegisterResultObserver with this view model;
        // LoginActivity treats a null or false value as failure.
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqWechatLogin(RequestBodyUtils.getRequestBody(ParamMap)))
                .setObserver(new RegisterResultObserver(this, resultLiveData))
                .build();
        return resultLiveData;
    }

    public void sendSms(int smsType, final String phone, ResultCallback3<Integer> callback) {

        try {
            // An invalid number stops here with a toast and the callback is never invoked, so the
            // caller gets no result.
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }

        SmsVerRequest smsVerRequest = new SmsVerRequest(smsType, phone);

        // The typed phone becomes the login name only when none is stored yet; an existing name is
        // kept.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);   // 将用户输入的手机号码进行记录
        }

        // The phone and callback go to SendCodeObserver; LoginActivity reacts only when the
        // reported result is 1 or 2.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(smsVerRequest))
                .setObserver(new SendCodeObserver(this, phone, callback))
                .build();
    }

}
