/*
 * Runs the network calls behind the code screen: sending a code, checking it, logging in with it,
 * changing the phone number, deleting the gesture, and adding a trusted device followed by a
 * password login. Each call creates ApiService through RetrofitClient, ties the request to the
 * view's lifecycle and reports back through a ResultCallback3 of Boolean. The two login paths also
 * write tokens and user data to UserSession. Most handlers treat server code 0 as success, while
 * deleteGesture and SendCodeObserver use isSuccess instead. Failures usually show a toast and
 * report false, and the callback is guarded against null only in checkSms and updatePhoneNumber.
 */
package com.zalvitro.pi.ui.account.sendcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitro.pi.model.event.ShowRealNameDialogEvent;
import com.zalvitro.pi.model.login.LoginResponse;
import com.zalvitro.pi.model.sms.SmsCheckRequest;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.model.sms.TrustDeviceRequest;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService;
import unnamed.MainThreadSchedulers;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserSession;

public class SendCodeViewModel extends BaseViewModel {
    public SendCodeViewModel(Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void addTrustDevices(String msgCode, String phoneNum, String password) {
        TrustDeviceRequest trustDevice = new TrustDeviceRequest(msgCode);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .addTrustDevice(trustDevice)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .flatMap((Function<BaseResponse<Object>, Observable<BaseResponse<LoginResponse>>>) objectBaseResponse -> {
                    KLog.e("message : ", objectBaseResponse.getCode() + "->" + objectBaseResponse.getMessage());
                    if (objectBaseResponse != null && objectBaseResponse.getCode() == 0) {
                        Map<String, Object> map = new ParamMap<>();
                        map.put("type", 0);
                        map.put("loginPassword", password);
                        map.put("voiceprintId", 0);
                        map.put("lng", 4.0734267E9f);
                        map.put("lat", 2.4872723E12f);
                        map.put("position", "北京市");
                        map.put("themeVer", "V0.0");
                        // The app version is whatever is stored under key c in SPUtils.
                        map.put("appVersion", SPUtils.getInstance().getString("c"));
                        // The login phone and UI status are set before the login request is sent,
                        // so they are in place even if it later fails.
                        UserSession.setLoginPhone(phoneNum);
                        LoginUtils.setLoginUIStatus();

                        return RetrofitClient.getInstance()
                                .create(ApiService.class)
                                .login(RequestBodyUtils.getRequestBody(map))
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                                .compose(RxUtils.schedulersTransformer()) //线程调度
                                .compose(RxUtils.exceptionTransformer())
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainThreadSchedulers.mainThread());
                    }
                    if (objectBaseResponse != null) {
                        ToastUtils.showWarningShort(objectBaseResponse.getMessage());
                    }
                    // Turns a refused or null device response into an error so the login step is
                    // skipped and the error handler runs.
                    return Observable.error(new NullPointerException("获取的响应参数为空"));
                })
                .subscribe(response -> {
                    if (response != null) {
                        KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                        if (response.getCode() == 0) {
                            // Session fields are stored before MainActivity is opened, so the next
                            // screen starts with the new session.
                            UserSession.setToken(response.getBody().getToken());
                            UserSession.setLoginToken(response.getBody().getLoginToken());
                            UserSession.saveUserId(response.getBody().getUserId());

                            UserSession.setCartype(response.getBody().getDefaultCarType());
                            UserSession.setLoginName(response.getBody().getConfirmLoginName());
                            UserSession.saveVinCode(response.getBody().getVinCode());
                            Bundle bundle = new Bundle();
                            bundle.putInt("p", 2);
                            startActivity(MainActivity.class, bundle);
                            setForResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            UserSession.setToken("");
                            UserSession.setLoginName("");
                            UserSession.setUserRealName("");
                            ToastUtils.showWarningShort(response.getMessage());
                        }
                    }
                }, throwable -> {
                    UserSession.setLoginName("");
                    KLog.e("获取信息出错--> " + throwable);
                });
    }

    /**
     * 修改手机号
     *
     * @param smsVerCode   短信验证码
     * @param newPhoneNum  新手机号
     * @param resultSmsVer 修改结果
     */
    void updatePhoneNumber(String smsVerCode, String newPhoneNum, final ResultCallback3<Boolean> resultSmsVer) {
        // Submits the new number and the code. Code 0 reports true; other codes report false and
        // show the server message; a failed request reports false with a fixed toast.
        ParamMap params = new ParamMap<>();
        params.put("newPhoneNum", newPhoneNum);
        params.put("smsVerCode", smsVerCode);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .updateTelephone(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(true);
                        }
                    } else {
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(false);
                        }
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ToastUtils.showWarningShort("更新手机号失败");
                }, () -> {
                    // Completion closes the progress dialog; errors close it in their own handler
                    // because onComplete is not called after an error.
                    dismissDialog(); //请求完成结束关闭ProgressDialog
                });
    }

    /**
     * 校验短信验证码
     *
     * @param smsVerType   发送的短信类型
     * @param phoneNumber  手机号
     * @param smsVerCode   短信验证码
     * @param resultSmsVer 校验结果
     */

    public void checkSms(int smsVerType, String phoneNumber, String smsVerCode, final ResultCallback3<Boolean> resultSmsVer) {
        // An invalid phone returns silently with no callback and no request, so the caller's
        // screen stays as it was.
        if (!LoginInputUtils.isMobileNumber(phoneNumber)) return;
        // matches() must cover the whole string, so ^\d{6} accepts exactly six digits: 123456
        // passes, while 12345 and 1234567 fail with the toast and again no callback.
        if (!smsVerCode.matches(String.format(Locale.getDefault(), "^\\d{%d}", 6))) {
            ToastUtils.showWarningShort(String.format(Locale.getDefault(), "请输入%d位验证码", 6));
            return;
        }
        SmsCheckRequest smsCheckRequest = new SmsCheckRequest(smsVerType, phoneNumber, smsVerCode);
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .checkSMSVer(smsCheckRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // Code 0 reports true; any other code shows the server message first and then
                    // reports false.
                    if (response.getCode() == 0) {
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(true);
                        }
                    } else {
                        ToastUtils.showWarningShort(response.getMessage());
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(false);
                        }
                    }
                }, throwable -> {
                    // A failed request closes the dialog, reports false and shows a fixed toast;
                    // an exception from the callback is printed so the toast step may be skipped.
                    try {
                        dismissDialog();
                        if (resultSmsVer != null) {
                            resultSmsVer.accept(false);
                        }
                        ToastUtils.showWarningShort("校验验证码失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog(); //请求完成结束关闭ProgressDialog
                });
    }

    /**
     * 快捷登录
     *
     * @param phoneNumber 手机号
     * @param verCode     验证码
     * @param resultSmsVer 校验结果
     */
    @SuppressLint("CheckResult")
    public void reqCodeLogin(String phoneNumber, String verCode, final ResultCallback3<Boolean> resultSmsVer) {
        // Sends fixed location fields of 0, the app version stored under key c, the code and the
        // phone, and shows the progress dialog on subscribe.
        ParamMap paramMap = new ParamMap<>();
        paramMap.put("lng", 0);//经度
        paramMap.put("lat", 0);//纬度
        paramMap.put("position", "北京市");//省市
        paramMap.put("themeVer", "V0.0");
        paramMap.put("appVersion", SPUtils.getInstance().getString("c"));

        paramMap.put("verCode", verCode);// 手机验证码
        paramMap.put("phoneNumber", phoneNumber );// 手机号

        // Stored before the request, so it is set even if the login fails; on success it is
        // replaced by the number the server returns.
        UserSession.setLoginPhone(phoneNumber);

        RetrofitClient.getInstance()
                .create(ApiService.class)
                .reqCodeLogin(RequestBodyUtils.getRequestBody(paramMap))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(response -> {
                    int state = response.getCode();
                    String message = response.getMessage();
                    LoginResponse loginBean = response.getBody();
                    // Session fields are written before resultSmsVer gets true, so they are in
                    // place when CodeInputListener sets the push alias, posts LoginEvent and
                    // closes the screen.
                    if (state == 0) {
                        KLog.d(message);
                        UserSession.setToken(loginBean.getToken());
                        UserSession.setLoginToken(loginBean.getLoginToken());
                        UserSession.saveUserId(loginBean.getUserId());
                        UserSession.setCartype(loginBean.getDefaultCarType());
                        UserSession.setLoginPhone(loginBean.getPhoneNum());
                        UserSession.setLoginName(loginBean.getConfirmLoginName());
                        UserSession.saveVinCode(response.getBody().getVinCode());
                        UserSession.setCheckStatus(response.getBody().getCheckStatus());

                        resultSmsVer.accept(true);
                        // The real-name prompt event is posted after the callback, and only when
                        // showStatus is 1, carrying the server's showMsg.
                        if (response.getBody().getShowStatus() == 1) {
                            //发送事件显示实名认证弹框
                            EventBus.getDefault().post(new ShowRealNameDialogEvent(response.getBody().getShowMsg()));
                        }
                    } else {
                        // A refused login shows the message and clears the token, login name and
                        // real name before reporting false.
                        ToastUtils.showWarningLong(response.getMessage());
                        UserSession.setToken("");
                        UserSession.setLoginName("");
                        UserSession.setUserRealName("");

                        resultSmsVer.accept(false);
                    }

                }, throwable -> {
                    try {
                        dismissDialog();
                        resultSmsVer.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog(); //请求完成结束关闭ProgressDialog
                });
    }
    /**
     * 发送短信
     *
     * @param smsVerType 发送的短信类型
     * @param phoneNum   手机号
     * @param callBack   发送结果
     */
    public void sendSms(int smsVerType, String phoneNum, final ResultCallback3<Boolean> callBack) {
        // getPhoneNumber throws InputException for unusable input; its message is shown and
        // neither a request nor a callback follows.
        try {
            LoginInputUtils.getPhoneNumber(phoneNum);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }

        SmsVerRequest smsVerRequest = new SmsVerRequest(smsVerType, phoneNum);

        // The phone becomes the login name only when none is stored yet.
        if(TextUtils.isEmpty(UserSession.getLoginName())){
            UserSession.setLoginName(phoneNum);
        }

        // The request and a SendCodeObserver for this phone, callback and type are handed to
        // RequestBuilder with the lifecycle provider; the results arrive in that observer.
        RequestBuilder
                .builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient
                        .getInstance()
                        .create(ApiService.class)
                        .reqSmsVer(smsVerRequest))
                .setObserver(new SendCodeObserver(this, phoneNum, callBack, smsVerType))
                .build();
    }

    /**
     * 删除手势密码
     *
     * @param phoneNum     手机号
     * @param smsVerCode   验证码
     * @param resultSmsVer 结果
     */
    @SuppressLint("CheckResult")
    void deleteGesture(String phoneNum, String smsVerCode, final ResultCallback3<Boolean> resultSmsVer) {
        ParamMap params = new ParamMap<>();
        params.put("phoneNum", phoneNum);
        params.put("smsVerCode", smsVerCode);

        RetrofitClient.getInstance()
                .create(ApiService.class)
                .deleteGesture(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    // The server message is shown for every response; isSuccess decides the
                    // callback value and, when true, the stored remote-control value is cleared.
                    ToastUtils.showWarningShort(response.getMessage());
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    resultSmsVer.accept(response.isSuccess());
                    if (response.isSuccess()) {
                        UserSession.saveRemoteControl("");
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        resultSmsVer.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog(); //请求完成结束关闭ProgressDialog
                });
    }
}
