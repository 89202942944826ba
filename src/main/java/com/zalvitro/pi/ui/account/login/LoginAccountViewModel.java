/*
 * Holds the login form as observable fields bound to the layout. It exposes commands to register,
 * toggle password visibility, recover a password and enter the app without logging in. login
 * builds the request parameters and records the phone in UserSession. It then hands the call to
 * RequestBuilder with a LoginResultObserver and returns the LiveData that observer fills.
 */
package com.zalvitro.pi.ui.account.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.ui.account.register.RegisterActivity;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class LoginAccountViewModel extends BaseViewModel {
    public ObservableInt phoneMaxLength = new ObservableInt(20);
    public ObservableInt passwordMaxLength = new ObservableInt(20);
    /**
     * Country code starts as "86" and is saved and restored by the activity.
     */
    public ObservableField<String> countryCode = new ObservableField<>("86");
    /**
     * The field is prefilled with the last stored login phone.
     */
    public ObservableField<String> phone = new ObservableField<>(UserSession.getLoginPhone());
    public ObservableField<String> password = new ObservableField<>("");
    public PasswordVisibilityState passwordVisibility = new PasswordVisibilityState();
    /**
     * The current phone is passed on to RegisterActivity as "a".
     */
    public BindingCommand registerCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("a", phone.get());
        startActivity(RegisterActivity.class, bundle);
    });
    public BindingCommand togglePasswordCommand = new BindingCommand<>(() -> {
        passwordVisibility.visible.set(!passwordVisibility.visible.get());
    });
    /**
     * The account falls back from the typed phone to the stored login phone, then to the stored
     * login name. For example, an empty field with a stored phone sends that phone. Request code 2
     * is handled in LoginAccountActivity.onActivityResult.
     */
    public BindingCommand forgotPasswordCommand = new BindingCommand<>(() -> {
        String account = phone.get();
        if (TextUtils.isEmpty(account)) {
            account = UserSession.getLoginPhone();
        }
        if (TextUtils.isEmpty(account)) {
            account = UserSession.getLoginName();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("b", 2);
        bundle.putInt("c", 0);
        bundle.putString("a", account);
        startActivityForResult(PhoneSendCodeActivity.class, bundle, 2);
    });
    /**
     * Opens MainActivity with "p" set to 0 and closes this screen without calling login.
     */
    public BindingCommand enterAppCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("p", 0);
        startActivity(MainActivity.class, bundle);
        finish();
    });

    public LoginAccountViewModel(Application application) {
        super(application);
    }

    /**
     * The caller passes the password already converted by PwdCrypto. The returned LiveData has no
     * value until LoginResultObserver sets true or false. Apart from the password and appVersion,
     * every parameter is a fixed value, and appVersion is read from SPUtils under "c".
     */
    protected MutableLiveData<Boolean> login(String phone, String password) {
        MutableLiveData result = new MutableLiveData<>();
        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("type", 0);
        paramMap.put("loginPassword", password);
        paramMap.put("voiceprintId", "");
        paramMap.put("lng", 0);
        paramMap.put("lat", 0);
        paramMap.put("position", "北京市");
        paramMap.put("themeVer", "V0.0");
        paramMap.put("appVersion", SPUtils.getInstance().getString("c"));
        // The phone is stored here, again in the observer's onSubscribe, and on success it is
        // replaced by the reply's phoneNum.
        UserSession.setLoginPhone(phone);
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).login(RequestBodyUtils.getRequestBody(paramMap)))
                .setObserver(new LoginResultObserver(this, phone, result, password))
                .build();
        return result;
    }

    public class PasswordVisibilityState {
        /**
         * Starts false. togglePasswordCommand flips it, and PasswordVisibilityCallback reacts to
         * each change.
         */
        ObservableBoolean visible = new ObservableBoolean(false);
    }
}
