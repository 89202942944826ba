/*
 * Backs the account-security screen. Each bound command checks the shared enabled flag and then
 * opens a page or starts a request. The gesture-code command chains two requests, reqStatusInfo
 * and then checkLockStatus, and opens ModifyGestureActivity with a different "x" value depending
 * on the answers. Some requests go through RequestBuilder with separate observers
 * (SmsSendObserver, UserInfoObserver); others subscribe inline. The user-info and Wechat
 * bind/unbind calls each return a fresh MutableLiveData that the caller observes for the single
 * result.
 */
package com.zalvitro.pi.ui.account.setting;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.modify.password.ModifyPswActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.account.trust.ManagerTrustDeviceActivity;
import com.zalvitro.pi.ui.blacklist.BlackListActivity;
import com.zalvitro.pi.ui.my.LogoutActivity;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ApiService2;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class SecureSettingViewModel extends BaseViewModel {
    public SecureSettingViewModel(Application application) {
        super(application);
    }

    // 手机号码
    public ObservableField<String> phone = new ObservableField<>();
    // 是否可点击
    public ObservableField<Boolean> enabled = new ObservableField<>(true);

    // 发送短信验证码，成功后进入验证码页面
    public BindingCommand sendSmsCommand = new BindingCommand(() -> {
        // sendSms validates the phone and reports through the callback. Only a true result,
        // meaning server code 0, opens SendCodeActivity, with the phone under "a", the scene 4
        // under "b" and 1 under "w".
        if (enabled.get()) {
            sendSms(4, phone.get(), aBoolean -> {
                if (aBoolean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", phone.get());
                    bundle.putInt("b", 4);
                    bundle.putInt("w", 1);
                    startActivity(SendCodeActivity.class, bundle);
                }
            });
        }
    });

    // 信任设备管理
    public BindingCommand trustDeviceCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            startActivity(ManagerTrustDeviceActivity.class);
        }
    });

    // 修改登录密码
    public BindingCommand modifyPasswordCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            Bundle bundle = new Bundle();
            // This reads the session's login phone, not the phone field. The two can differ until
            // reqUserInfo or an SMS send updates the session.
            bundle.putString("a", UserSession.getLoginPhone());
            startActivity(ModifyPswActivity.class, bundle);
        }
    });

    // 控车密码
    public BindingCommand statusCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            // This does not navigate directly: reqStatusInfo picks the page or warning from the
            // server's answer.
            reqStatusInfo();
        }
    });

    // 黑名单
    public BindingCommand blackListCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            startActivity(BlackListActivity.class, new Bundle());
        }
    });

    // 注销账户
    public BindingCommand logoutCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            startActivity(LogoutActivity.class, new Bundle());
        }
    });

    // 查询用户信息
    @SuppressLint("CheckResult")
    public MutableLiveData<UserInfoEntity> reqUserInfo() {
        // A new LiveData is made per call, so each caller observes only its own response.
        // UserInfoObserver sets it to the body on success, or to null on an error or on a failure
        // response while a token exists.
        MutableLiveData<UserInfoEntity> resultLiveData = new MutableLiveData<>();
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqUserInfo())
                .setObserver(new UserInfoObserver(this, resultLiveData))
                .build();
        return resultLiveData;
    }

    /**
     * @param phone    手机号码
     * @param callback 回调
     */
    public void sendSms(int scene, String phone, ResultCallback3<Boolean> callback) {
        // getPhoneNumber is called only for its check, and its return value is dropped. An
        // InputException shows its message as a toast and returns before any request, so the
        // callback is never invoked for invalid input.
        try {
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }

        // Built from the scene passed in (sendSmsCommand passes 4) and the unmodified phone
        // string.
        final SmsVerRequest smsVerRequest = new SmsVerRequest(scene, phone);

        // Only an empty login name is filled in. An existing name is kept, so sending to another
        // number does not overwrite it.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }

        // SmsSendObserver saves the phone as the session login phone on subscribe and turns the
        // response code into the callback's boolean.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(smsVerRequest))
                .setObserver(new SmsSendObserver(this, phone, callback))
                .build();
    }

    /**
     * @param code 授权码
     */
    public MutableLiveData<Boolean> reqBindWechat(String code) {
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        // The authorization code is sent together with the session's user id.
        RetrofitClient.getInstance().create(ApiService.class)
                .reqBindWechat(code, UserSession.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        resultLiveData.setValue(true);
                    } else {
                        resultLiveData.setValue(false);
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, t -> {
                    // Both steps share one try, so an exception from either is printed instead of
                    // escaping the error handler.
                    try {
                        resultLiveData.setValue(false);
                        dismissDialog();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    t.printStackTrace();
                }, () -> dismissDialog());
        return resultLiveData;
    }

    /**
     * Same flow as reqBindWechat, but with no arguments. WechatBindClickListener marks the entity
     * unbound only when this emits true.
     */
    public MutableLiveData<Boolean> reqUnbindWechat() {
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        RetrofitClient.getInstance().create(ApiService.class)
                .reqUnbindWechat()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        resultLiveData.setValue(true);
                    } else {
                        resultLiveData.setValue(false);
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, t -> {
                    try {
                        resultLiveData.setValue(false);
                        dismissDialog();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    t.printStackTrace();
                }, () -> dismissDialog());
        return resultLiveData;
    }

    /**
     * Gate before the gesture-code page. A regStatus other than "0" only shows real_name_first.
     * With regStatus "0", hasGestureCode "0" opens ModifyGestureActivity with "x" 2; any other
     * value runs checkLockStatus.
     */
    @SuppressLint("CheckResult")
    public void reqStatusInfo() {
        RetrofitClient.getInstance().create(ApiService.class).getUserStatus()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(resp -> {

                            KLog.e("message : ", resp.getCode() + "->" + resp.getMessage());

                            if (resp.isSuccess()) {
                                // Expects a success body whose regStatus and hasGestureCode are
                                // non-null, because equalsIgnoreCase is called on them directly.
                                if (!resp.getBody().getRegStatus().equalsIgnoreCase("0")) {
                                    ToastUtils.showWarningShort(R.string.real_name_first);
                                } else {
                                    // 未设置过控车密码：0-否；1-是
                                    if (resp.getBody().getHasGestureCode().equalsIgnoreCase("0")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("a", UserSession.getLoginPhone());
                                        // "x" is 2 here and 3 in checkLockStatus. "y" is 1 in
                                        // both, and "a" carries the session login phone.
                                        bundle.putInt("x", 2);
                                        bundle.putInt("y", 1);
                                        startActivity(ModifyGestureActivity.class, bundle);
                                    } else {
                                        checkLockStatus();
                                    }
                                }
                            } else {
                                ToastUtils.showWarningShort(resp.getMessage());
                            }

                        }
                        , t -> {
                            t.printStackTrace();
                        }, () -> dismissDialog());
    }

    /**
     * Asks the server for the lock state. isLock 0 opens ModifyGestureActivity with "x" 3; any
     * other value shows the remaining lock time instead.
     */
    @SuppressLint("CheckResult")
    void checkLockStatus() {
        RetrofitClient.getInstance().create(ApiService.class).getRemainSeconds()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                            Log.e("DebugTag", response.getMessage());
                            // 是否锁定 0：未锁定
                            if (response.isSuccess()) {
                                if (response.getBody().getIsLock() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("a", UserSession.getLoginPhone());
                                    bundle.putInt("x", 3);
                                    bundle.putInt("y", 1);
                                    startActivity(ModifyGestureActivity.class, bundle);
                                } else {
                                    //剩余时间
                                    ToastUtils.showWarningShort(BaseApplication.getInstance().getString(R.string.gesture_locked_minutes, response.getBody().getRemainSec() / 60L));
                                }
                            } else {
                                ToastUtils.showWarningShort(response.getMessage());
                            }
                        }
                        , t -> {
                            try {
                                dismissDialog();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            t.printStackTrace();
                        }, () -> dismissDialog());
    }
}
