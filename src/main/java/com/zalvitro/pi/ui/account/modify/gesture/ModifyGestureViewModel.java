/*
 * Backs the gesture screen with four server calls and an SMS request, each reporting a Boolean
 * through an optional callback. Passwords pass through PwdCrypto.desPwdData before they are sent,
 * and a success stores that converted value via UserSession.saveRemoteControl. The four direct
 * calls are bound to the screen's lifecycle and run through the shared scheduler and exception
 * transformers, and they report false on a non-zero code or a network error. The SMS request hands
 * its result to SendSmsObserver.
 */
package com.zalvitro.pi.ui.account.modify.gesture;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.login.UpdatePwdRequest;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.model.vehicle.ControlPwdResponse;
import com.zalvitro.pi.model.vehicle.body.VehicleCtrpwdBody;
import com.zalvitro.pi.utils.LoginInputUtils;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.PwdCrypto;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

@SuppressLint("CheckResult")
public class ModifyGestureViewModel extends BaseViewModel {

    public ModifyGestureViewModel(Application application) {
        super(application);
    }

    /**
     * Resets the gesture with an SMS code instead of the old gesture; the first argument is sent
     * as checkName and the phone as phoneNum. A phone that LoginInputUtils.isMobileNumberWithToast
     * rejects reports false without any request.
     */
    protected final void resetPassword(String ctrPwd, String message, String phone, String newPsw, int type, final ResultCallback3<Boolean> callback) {
        if (!LoginInputUtils.isMobileNumberWithToast(phone)) {
            try {
                if (callback != null) callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        ParamMap response = new ParamMap<>();
        response.put("checkName", ctrPwd);
        response.put("phoneNum", phone);
        response.put("smsVerCode", message);
        // Only the converted new gesture is sent, and the same conversion is repeated on success
        // to get the value to store.
        response.put("newPassword", PwdCrypto.desPwdData(newPsw));
        response.put("type", type);

        RetrofitClient.getInstance().create(ApiService.class).resetPassword(RequestBodyUtils.getRequestBody(response))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse body) throws Exception {
                        // Code 0 is the only success, and the server message is toasted in both
                        // cases.
                        if (body.getCode() == 0) {
                            UserSession.saveRemoteControl(PwdCrypto.desPwdData(newPsw));
                            if (callback != null) callback.accept(true);
                        } else {
                            if (callback != null) callback.accept(false);
                        }
                        ToastUtils.showWarningShort(body.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showWarningShort(R.string.toast_modify_control_password_failed);
                        throwable.printStackTrace();
                        // The error path toasts a generic failure, reports false and closes the
                        // loading dialog itself, because RxJava does not run the completion action
                        // with its dismissDialog after an error.
                        try {
                            if (callback != null) callback.accept(false);
                            dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, () -> dismissDialog());
    }

    /**
     * Validates the phone with LoginInputUtils.getPhoneNumber and toasts the InputException
     * message on failure, in which case the callback is never called. An empty login name is
     * replaced by the phone, and the response goes to SendSmsObserver.
     */
    public void sendSms(int sendType, String phone, final ResultCallback3<Boolean> callback) {
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            String message = e.getMessage();
            ToastUtils.showWarningShort(message);
            return;
        }

        SmsVerRequest request = new SmsVerRequest(sendType, phone);
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(request))
                .setObserver(new SendSmsObserver(this, phone, callback)).build();
    }

    /**
     * Checks a gesture against the server's control password. On code 0 it stores the converted
     * gesture and the time value from the response body via UserSession before reporting true;
     * neither path shows a toast.
     */
    @SuppressLint("CheckResult")
    void verifyControlPassword(String pwd, ResultCallback3<Boolean> callback) {
        //开启远控
        String dataPassword = PwdCrypto.desPwdData(pwd);
        VehicleCtrpwdBody body = new VehicleCtrpwdBody();
        body.setCtrPassword(dataPassword);
        RetrofitClient.getInstance().create(ApiService.class).requestRemoteControl(body)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseResponse<ControlPwdResponse>>() {
                    @Override
                    public void accept(BaseResponse<ControlPwdResponse> response) throws Exception {
                        Log.e("Orin", response.getMessage());
                        if (response.getCode() == 0) {
                            UserSession.saveRemoteControl(dataPassword);
                            UserSession.saveUseCode(response.getBody().getTime());
                            if (callback != null) callback.accept(true);
                        } else {
                            if (callback != null) callback.accept(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        try {
                            if (callback != null) callback.accept(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }
                }, () -> dismissDialog());
    }

    /**
     * Changes the gesture given the old one; both are converted before they are sent, with a fixed
     * 1 as the third request argument.
     */
    void updatePassword(String oldPsw, String newPsw, final ResultCallback3<Boolean> callback) {
        UpdatePwdRequest request = new UpdatePwdRequest(PwdCrypto.desPwdData(oldPsw),
                PwdCrypto.desPwdData(newPsw),
                1);
        RetrofitClient.getInstance().create(ApiService.class).updatePassword(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse body) throws Exception {
                        if (body.getCode() == 0) {
                            UserSession.saveRemoteControl(PwdCrypto.desPwdData(newPsw));
                            if (callback != null) callback.accept(true);
                        } else {
                            if (callback != null) callback.accept(false);
                        }
                        ToastUtils.showWarningShort(body.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        try {
                            if (callback != null) callback.accept(false);
                            // Here the toast comes after the callback, while resetPassword shows
                            // its toast before the callback.
                            ToastUtils.showWarningShort(R.string.toast_modify_control_password_failed);
                            dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }
                }, () -> dismissDialog());
    }

    /**
     * Sets a control password without an old one and is used by the two-stage flow; on code 0 the
     * converted value is stored, and the server message is toasted either way.
     */
    void setRemoteControlPassword(String pwd, ResultCallback3<Boolean> callback) {
        String dAtaPWd = PwdCrypto.desPwdData(pwd);
        RetrofitClient.getInstance().create(ApiService.class).setRemoteControl(UpdatePwdRequest.setRemoteControl(dAtaPWd))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse body) throws Exception {
                        if (body.getCode() == 0) {
                            UserSession.saveRemoteControl(dAtaPWd);
                            if (callback != null) callback.accept(true);
                        } else {
                            if (callback != null) callback.accept(false);
                        }
                        ToastUtils.showWarningShort(body.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors report false and close the dialog but show no toast.
                        try {
                            if (callback != null) callback.accept(false);
                            dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }
                }, () -> dismissDialog());
    }
}
