/*
 * Holds the binding screen's form state as observable fields and issues its network calls: an SMS
 * code request, a WeChat account binding and an SMS-code login. Each call validates input or
 * builds a parameter map, records the login phone in UserSession and sends the request through
 * RetrofitClient bound to the screen lifecycle. Results come back through callbacks or a LiveData,
 * and the code login also writes the returned session data into UserSession. Toasts report
 * validation failures and server messages.
 */
package com.zalvitro.pi.ui.account.bindphone;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.PhoneExistResponse;
import com.zalvitro.pi.model.event.ShowRealNameDialogEvent;
import com.zalvitro.pi.model.login.LoginResponse;
import com.zalvitro.pi.model.login.RegisterResponse;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.DeviceUtils;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.PwdCrypto;
import androidx.lifecycle.MutableLiveData;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

@SuppressLint("CheckResult")
public class BindPhoneViewModel extends BaseViewModel {

    public ObservableInt phoneMaxLength = new ObservableInt(11);
    public ObservableInt passwordMaxLength = new ObservableInt(20);

    /**
     * Current step, 1 for phone entry and 2 for password entry; package-private so the activity
     * and its callbacks can read and set it.
     */
    ObservableInt bindType = new ObservableInt(1);


    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    /**
     * Shared visibility flag for both password inputs, flipped by togglePasswordCommand and
     * rendered by PasswordVisibilityCallback.
     */
    public PasswordVisibility passwordVisibility = new PasswordVisibility();
    public BindingCommand togglePasswordCommand = new BindingCommand<>(() -> {
        passwordVisibility.visible.set(!passwordVisibility.visible.get());
    });

    public BindPhoneViewModel(Application application) {
        super(application);
    }


    private static void ignore(Object o) throws Exception {
    }


    /**
     * Maps a phone-existence reply. Code 0 with isTelExist 0 gives true, code 0 with any other
     * value gives false plus a warning, and a nonzero code gives false plus the server message. A
     * null callback skips the result, but the nonzero-code message still shows.
     */
    private static void handleTelExistResponse(ResultCallback3<Boolean> resultCallback, BaseResponse<PhoneExistResponse> response) throws Exception {
        int code = response.getCode();
        if (code == 0) {
            if (resultCallback != null) {
                PhoneExistResponse phoneExistResponse = response.getBody();
                if (phoneExistResponse.getIsTelExist() == 0) {
                    resultCallback.accept(true);
                } else {
                    resultCallback.accept(false);
                    ToastUtils.showWarningShort("该手机号已注册");
                }
            }
        } else {
            if (resultCallback != null) {
                resultCallback.accept(false);
            }
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    /**
     * Failure path for the existence check: closes the loading dialog, reports false and shows the
     * timeout message. Exceptions raised inside, including from the callback, are printed rather
     * than thrown.
     */
    private void handleTelExistError(ResultCallback3<Boolean> resultCallback, Throwable throwable) throws Exception {
        try {
            dismissDialog();
            if (resultCallback != null) {
                resultCallback.accept(false);
            }
            ToastUtils.showWarningShort(BaseApplication.getInstance().getString(R.string.msg_connect_time_out));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An invalid phone or password shows the message and returns a LiveData already holding null,
     * with no request sent. A null password skips validation and is sent as null, which the
     * activity uses for the no-password binding. A non-null password is replaced by getPassword's
     * return value before sending.
     */
    protected final MutableLiveData<Boolean> bindWechatAccount(String phoneNumber, String password, String verCode,
                                                              String openId, String accessToken) {
        final MutableLiveData<Boolean> observable = new MutableLiveData<>();


        try {
            LoginInputUtils.getPhoneNumber(phoneNumber);
            if (password != null) {
                password = LoginInputUtils.getPassword(password);
            }
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            observable.setValue(null);
            return observable;
        }

        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("openId", openId);
        paramMap.put("accessToken", accessToken);
        // The same phone number goes under both checkName and phoneNum.
        paramMap.put("checkName", phoneNumber);
        paramMap.put("phoneNum", phoneNumber);
        paramMap.put("smsVerCode", verCode);
        paramMap.put("loginPassword", password);
        paramMap.put("remotePassword", "");
        paramMap.put("deviceType", DeviceUtils.getDeviceType());
        paramMap.put("deviceName", DeviceUtils.getDeviceProduct());
        paramMap.put("deviceModel", DeviceUtils.getDeviceModel());

        // The login phone is recorded before the request is sent, so it holds this number whatever
        // the outcome.
        UserSession.setLoginPhone(phoneNumber);

        Observable<BaseResponse<RegisterResponse>> source = RetrofitClient.getInstance()
                .create(ApiService.class)
                .registerWechat(RequestBodyUtils.getRequestBody(paramMap));

        // BindPhoneResultObserver receives the phone and the LiveData returned here, which callers
        // observe for the outcome.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(source)
                .setObserver(new BindPhoneResultObserver(this, phoneNumber, observable))
                .build();
        return observable;
    }


    /**
     * Location fields are fixed at 0, 0 and a constant city name, and the password goes through
     * PwdCrypto.desPwdData before sending. The loading dialog opens on subscribe and closes on
     * error or completion.
     */
    @SuppressLint("CheckResult")
    public void reqCodeLogin(String loginPhone, String loginCode, String password, ResultCallback3<Boolean> callback) {

        ParamMap<String, Object> paramMap = new ParamMap<>();

        int longitude = 0;
        int latitude = 0;
        String cityName = "北京市";
        paramMap.put("lng", longitude);
        paramMap.put("lat", latitude);
        paramMap.put("position", cityName);
        paramMap.put("themeVer", "V0.0");

        paramMap.put("appVersion", SPUtils.getInstance().getString("c"));
        paramMap.put("verCode", loginCode);
        paramMap.put("phoneNumber", loginPhone);
        paramMap.put("loginPassword", PwdCrypto.desPwdData(password));
        UserSession.setLoginPhone(loginPhone);
        Observable<BaseResponse<LoginResponse>> observable = RetrofitClient.getInstance().create(ApiService.class)
                .reqCodeLogin(RequestBodyUtils.getRequestBody(paramMap));
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(response -> {
                    // Code 0 stores the returned tokens, user id, car type, phone, login name, VIN
                    // and check status in UserSession before reporting true. When showStatus is 1,
                    // a ShowRealNameDialogEvent then carries showMsg to subscribers.
                    int result = response.getCode();
                    String msg = response.getMessage();
                    LoginResponse data = response.getBody();
                    if (result == 0) {
                        KLog.d(msg);
                        UserSession.setToken(data.getToken());
                        UserSession.setLoginToken(data.getLoginToken());
                        UserSession.saveUserId(data.getUserId());
                        UserSession.setCartype(data.getDefaultCarType());
                        UserSession.setLoginPhone(data.getPhoneNum());
                        UserSession.setLoginName(data.getConfirmLoginName());
                        UserSession.saveVinCode(response.getBody().getVinCode());
                        UserSession.setCheckStatus(response.getBody().getCheckStatus());
                        callback.accept(true);
                        if (response.getBody().getShowStatus() == 1) {
                            List<String> showMsg = response.getBody().getShowMsg();
                            EventBus.getDefault().post(new ShowRealNameDialogEvent(showMsg));
                        }
                    } else {
                        // Any other code shows the server message, clears token, login name and
                        // real name, and reports false.
                        ToastUtils.showWarningLong(response.getMessage());
                        UserSession.setToken("");
                        UserSession.setLoginName("");
                        UserSession.setUserRealName("");
                        callback.accept(false);
                    }
                }, throwable -> {
                    // Transport errors report false after closing the dialog; a failure inside the
                    // callback is printed so the original throwable is still logged.
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * An invalid phone shows a warning and returns without calling the callback. An empty stored
     * login name is filled with this phone first. SmsCodeObserver translates the reply into the
     * callback's 1, 2, 0 or -1.
     */
    public void sendSms(int type, String phoneNumber, ResultCallback3<Integer> callback){
        try {
            LoginInputUtils.getPhoneNumber(phoneNumber);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return ;
        }
        SmsVerRequest request = new SmsVerRequest(type, phoneNumber);
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phoneNumber);
        }
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(request))
                .setObserver(new SmsCodeObserver(this,callback))
                .build();
    }

    /**
     * The flag starts false, which PasswordVisibilityCallback renders with the masking
     * transformation.
     */
    public static class PasswordVisibility {
        ObservableBoolean visible = new ObservableBoolean(false);
    }
}
