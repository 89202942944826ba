/*
 * Holds the two-way-bound password fields, the visibility toggle state and the 20-character length
 * limit for the set-new-password screen, and sends the reset request. resetPassword builds the
 * request body from the phone number, SMS code and encrypted password, then hands the response to
 * ResetPasswordObserver, which fills a LiveData returned to the caller.
 */
package com.zalvitro.pi.ui.account.setnewpwd;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import okhttp3.RequestBody;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.lifecycle.MutableLiveData;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class SetNewPasswordViewModel extends BaseViewModel {
    public ObservableInt maxPasswordLength = new ObservableInt(20);
    public ObservableField<String> password = new ObservableField<>(""),
            passwordConfirm = new ObservableField<>("");
    public VisibilityState passwordVisibility = new VisibilityState();
    /**
     * Flips passwordVisibility.visible, which the activity watches through
     * PasswordVisibilityRefresher.
     */
    public BindingCommand toggleVisibilityCommand = new BindingCommand<>(
            () -> passwordVisibility.visible.set(!passwordVisibility.visible.get()));

    public SetNewPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    protected final MutableLiveData<Boolean> resetPassword(String phoneNum, String smsVerification, String encryptedPwd) {
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        // An invalid number posts null immediately and no request is made, so callers must treat
        // null as failure.
        if (!LoginInputUtils.isMobileNumberWithToast(phoneNum)) {
            resultLiveData.setValue(null);
            return resultLiveData;
        }
        ParamMap<String, Object> paramsMap = new ParamMap<>();
        // The phone number is sent both as checkName and as phoneNum, with type fixed at 0.
        paramsMap.put("checkName", phoneNum);
        paramsMap.put("phoneNum", phoneNum);
        paramsMap.put("smsVerCode", smsVerification);
        paramsMap.put("newPassword", encryptedPwd);
        paramsMap.put("type", 0);
        RequestBody body = RequestBodyUtils.getRequestBody(paramsMap);
        // The request is bound to the view model's lifecycle provider. The LiveData is returned
        // before any response arrives and is filled later by the observer.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).resetPassword(body))
                .setObserver(new ResetPasswordObserver(this, resultLiveData)).build();
        return resultLiveData;
    }

    public static class VisibilityState {
        ObservableBoolean visible = new ObservableBoolean(false);
    }
}
