/*
 * Holds the register screen's bound input state and issues three network calls: a phone-existence
 * check, an SMS code request and the register request. Inputs are checked locally with
 * LoginInputUtils before a request is built. The check and SMS results reach the caller through
 * ResultCallback3, while register returns a MutableLiveData that RegisterObserver fills. SMS and
 * register go through RequestBuilder with this model's lifecycle provider. The phone check
 * subscribes directly with lifecycle, scheduler and exception transformers.
 */
package com.zalvitro.pi.ui.account.register;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.DeviceUtils;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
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

@SuppressLint("CheckResult")
public class RegisterViewModel extends BaseViewModel {
    /**
     * The phone input is limited to 11 characters and the password inputs to 20.
     */
    public ObservableInt phoneMaxLength = new ObservableInt(11);
    public ObservableInt passwordMaxLength = new ObservableInt(20);
    ObservableInt selectedTab = new ObservableInt(1);
    public ObservableField<String> phoneText = new ObservableField<>();
    public ObservableField<String> passwordText = new ObservableField<>();
    public ObservableField<String> confirmPasswordText = new ObservableField<>();

    /**
     * 密码可见性状态
     */
    public static class PasswordVisibility {
        ObservableBoolean visible = new ObservableBoolean(false);
    }

    /**
     * One flag controls masking for both password inputs; togglePasswordVisibility flips it and
     * the callbacks registered on it react.
     */
    public PasswordVisibility passwordVisibility = new PasswordVisibility();
    /**
     * 密码可见性切换命令
     */
    public BindingCommand togglePasswordVisibility = new BindingCommand<>(() -> {
        passwordVisibility.visible.set(!passwordVisibility.visible.get());
    });

    public RegisterViewModel(Application application) {
        super(application);
    }

    /**
     * Reports true only when the response code is 0 and isTelExist is 0. An existing number, a
     * non-zero code or an error each give false with a toast. callback may be null, in which case
     * only the toasts appear. Both completion and error dismiss the dialog.
     */
    void checkPhoneExists(String phoneNum, ResultCallback3<Boolean> callback){
        // 1.create请求参数
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("phoneNum", phoneNum);
        // 2.create请求
        ApiService service = RetrofitClient
                .getInstance()
                .create(ApiService.class);
        service.isTelExist(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        if (callback != null) {
                            if (response.getBody().getIsTelExist() == 0) {
                                callback.accept(true);
                            } else {
                                callback.accept(false);
                                ToastUtils.showWarningShort("该手机号已注册");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.accept(false);
                        }
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    // The error path is wrapped so that an exception from dismissing or from the
                    // callback is only printed and does not escape the subscriber.
                    try {
                        this.dismissDialog();
                        if (callback != null) {
                            callback.accept(false);
                        }
                        ToastUtils.showWarningShort(BaseApplication.getInstance().getString(R.string.err_network));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, this::dismissDialog);
    }

    /**
     * 这个是发送短信视图模型方法
     */
    public void sendSms(int smsType, String phone, ResultCallback3<Boolean> callback) {
        // An invalid number throws InputException carrying a user message; the method toasts it
        // and returns without calling callback.
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException exception) {
            ToastUtils.showWarningShort(exception.getMessage());
            return; // 输入非法
        }

        SmsVerRequest verRequest = new SmsVerRequest(smsType, phone);
        // The phone becomes the login name only when none is stored yet, so an existing name is
        // kept.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(ApiService.class)
                        .reqSmsVer(verRequest))
                .setObserver(new SendSmsObserver(this, callback))
                .build();
    }

    /**
     * Returns a LiveData that is set to null immediately when validation fails, otherwise left for
     * RegisterObserver to fill. The password sent is the value returned by
     * LoginInputUtils.getPassword, not the raw argument.
     */
    protected final MutableLiveData<Boolean> register(String phoneNum, String password, String verCode) {
        MutableLiveData<Boolean> ret = new MutableLiveData<>();  // 提供结果信息
        try {
            LoginInputUtils.getPhoneNumber(phoneNum);
            password = LoginInputUtils.getPassword(password);
        } catch (LoginInputUtils.InputException exception) {
            ToastUtils.showWarningShort(exception.getMessage());
            ret.setValue(null);
            return ret; // 验证非法
        }
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("checkName", phoneNum);
        params.put("phoneNum", phoneNum);
        params.put("smsVerCode", verCode);
        params.put("loginPassword", password);
        params.put("remotePassword", "");
        params.put("deviceType", DeviceUtils.getDeviceType());
        params.put("deviceName", DeviceUtils.getDeviceProduct());
        params.put("deviceModel", DeviceUtils.getDeviceModel());

        // Saved before the request starts, so the phone stays in the session even when
        // registration fails.
        UserSession.setLoginPhone(phoneNum);  // 保存当前的手机号
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance()
                        .create(ApiService.class)
                        .register(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new RegisterObserver(this, phoneNum, ret))
                .build();

        return ret;
    }
}
