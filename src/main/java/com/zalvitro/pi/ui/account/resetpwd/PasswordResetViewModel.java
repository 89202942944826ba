/*
 * Backs the new-password screen with two bound password fields that start empty, a 20-character
 * limit, a shared visibility flag with its toggle command, and resetPassword. resetPassword checks
 * the phone locally and returns a LiveData that either holds null at once or is handed to
 * PasswordResetObserver along with the request.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

/**
 * 输入新密码的ViewModel
 */
public class PasswordResetViewModel extends BaseViewModel {

    public ObservableInt maxLength = new ObservableInt(20);
    /**
     * Starting at "" means get() returns non-null before any input.
     */
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");

    public PasswordResetViewModel(Application application) {
        super(application);
    }

    /**
     * 密码可见性
     */
    public static class PasswordVisibility {
        ObservableBoolean visible = new ObservableBoolean(false);
    }

    public PasswordVisibility passwordVisibility = new PasswordVisibility();
    /**
     * 密码可见性切换命令
     */
    public BindingCommand togglePasswordVisibility = new BindingCommand<>(() -> {
        passwordVisibility.visible.set(!passwordVisibility.visible.get());
    });


    /**
     * 重置密码
     *
     * @param phoneNum  手机号
     * @param smsVerCode 短信验证码
     * @param newPassword   新密码(des加密)
     * @return 重置结果
     */
    protected final MutableLiveData<Boolean> resetPassword(String phoneNum, String smsVerCode, String newPassword) {
        MutableLiveData<Boolean> ret = new MutableLiveData<>();
        // A null value, rather than false, marks a local rejection, so callers can tell it apart
        // from a server reply.
        if (!LoginInputUtils.isMobileNumberWithToast(phoneNum)) {
            ret.setValue(null);
            return ret; // 参数非法
        }

        ParamMap<String, Object> params = new ParamMap<>();
        params.put("checkName", phoneNum);//用户名
        params.put("phoneNum", phoneNum);//手机号
        params.put("smsVerCode", smsVerCode);// 短信验证码
        params.put("newPassword", newPassword); // des加密
        params.put("type", 0);
        // The request is tied to this model's lifecycle provider through RequestBuilder.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(ApiService.class)
                        .resetPassword(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new PasswordResetObserver(this, ret))
                .build();

        return ret;
    }
}
