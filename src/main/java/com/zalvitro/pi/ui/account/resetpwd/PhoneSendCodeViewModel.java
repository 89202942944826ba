/*
 * View model for the phone entry screen: holds the bound phone number and visibility flag, and
 * issues two requests. checkPhoneExists asks the server whether a number is registered and reports
 * a boolean through a callback, while sendSms validates the number locally before requesting an
 * SMS code whose outcome is handled by PhoneSendCodeObserver. Both requests are bound to the
 * view's lifecycle.
 */
package com.zalvitro.pi.ui.account.resetpwd;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class PhoneSendCodeViewModel extends BaseViewModel {
    /** 输入手机号长度上限 */
    public final ObservableInt phoneLength = new ObservableInt(11);
    /** 手机号 */
    public ObservableField<String> phoneNumber = new ObservableField<>("");

    /** 密码可见状态 */
    public static class VisibilityState {
        /** 密码是否可见 */
        ObservableBoolean visible = new ObservableBoolean(false);
    }

    /** 密码可见状态 */
    public PhoneSendCodeViewModel.VisibilityState visibilityState = new PhoneSendCodeViewModel.VisibilityState();

    /** 密码可见/不可见切换命令 */
    public BindingCommand toggleVisibilityCommand = new BindingCommand<>(() -> visibilityState.visible.set(!visibilityState.visible.get()));

    public PhoneSendCodeViewModel(Application application) {
        super(application);
    }

    /**
     * Reports true only when the request succeeds and isTelExist is nonzero; a zero flag, an
     * unsuccessful response or a network error all report false with a toast. A null callback is
     * allowed, but then the not-registered toast is also skipped. The loading dialog is dismissed
     * on completion.
     */
    void checkPhoneExists(String phone, ResultCallback3<Boolean> callback) {
        ParamMap params = new ParamMap<>();
        params.put("phoneNum", phone);

        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .isTelExist(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))    //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          //异常处理
                .doOnSubscribe(disposable -> { })
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        if (callback != null) {
                            // A flag of 0 means the number is not registered, so the check fails
                            // and the user is told.
                            if (baseResponse.getBody().getIsTelExist() == 0) {
                                callback.accept(false);
                                ToastUtils.showWarningShort(R.string.PHONE_ERROR_TIP_1);
                            } else {
                                callback.accept(true);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.accept(false);
                        }
                        ToastUtils.showWarningShort(baseResponse.getMessage());
                    }
                }, (throwable) -> {
                    // Wrapped in try so a failing callback or toast cannot escape the error
                    // handler.
                    try {
                        if (callback != null) {
                            callback.accept(false);
                        }
                        ToastUtils.showWarningShort(R.string.PLEASE_FIX_NETWORK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, this::dismissDialog);

    }

    /**
     * 发送短信验证码
     * @param smsVerType 验证码类型
     * @param phone      手机号
     * @param callback   请求结果回调
     */
    public void sendSms(int smsVerType, String phone, ResultCallback3<Boolean> callback) {
        // getPhoneNumber throws InputException for an invalid number; its message is toasted, no
        // request is sent, and the callback is never invoked in that case.
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }

        SmsVerRequest smsVerRequest = new SmsVerRequest(smsVerType, phone);
        // The phone becomes the login name only when none is stored, so an existing name is kept.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            // 保存登录名
            UserSession.setLoginName(phone);
        }

        // The observer stores the phone as the login phone on subscribe and passes the result to
        // the callback.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class)
                                            .reqSmsVer(smsVerRequest))
                .setObserver(new PhoneSendCodeObserver(this, phone, callback))
                .build();
    }
}
