/*
 * Holds the observable form state used by both password screens and makes two server calls.
 * checkOldpwd sends the encrypted current password; updatePassword sends encrypted old and new
 * passwords in an UpdatePwdRequest. Both chains are bound to the lifecycle and pass through
 * RxUtils scheduling and exception mapping. Response code 0 reports true to the callback; any
 * other code or an error reports false. forgotPsw starts PhoneSendCodeActivity with request code
 * 2, which both activities handle in onActivityResult.
 */
package com.zalvitro.pi.ui.account.modify.password;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.pi.model.login.UpdatePwdRequest;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.PwdCrypto;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class ModifyPswViewModel extends BaseViewModel {
    // 存放密码输入框显示与隐藏的值
    public class VisibilityState {
        /**
         * Wraps the eye-icon flag so each activity can attach its visibility callback to it; it
         * starts false, meaning masked.
         */
        ObservableBoolean visible = new ObservableBoolean(false);
    }

    public ObservableInt maxLength = new ObservableInt(20);
    public ObservableField<String> phoneNum = new ObservableField<>("");
    public ObservableField<String> oldPsw = new ObservableField<>("");
    public ObservableField<String> newPsw = new ObservableField<>("");
    public ObservableField<String> confirmPsw = new ObservableField<>("");
    // 密码输入框显示与隐藏的状态
    public VisibilityState pswVisibility = new VisibilityState();
    // 密码输入框显示与隐藏的绑定命令
    public BindingCommand toggleVisibility = new BindingCommand<>(() -> pswVisibility.visible.set(!pswVisibility.visible.get()));
    // 忘记密码绑定命令
    public BindingCommand forgotPsw = new BindingCommand<>(() -> {
        String phone = phoneNum.get();
        if (TextUtils.isEmpty(phone)) { // 优先取界面的手机号，其次取登录手机号
            phone = UserSession.getLoginPhone();
        }
        // When both the screen's phone and the login phone are empty, the login name is sent as
        // the account instead.
        String account = TextUtils.isEmpty(phone) ? UserSession.getLoginName() : phone;
        Bundle bundle = new Bundle();
        bundle.putInt("b", 2);
        bundle.putInt("c", 0);
        bundle.putString("a", account);
        // Request code 2 matches the case handled in onActivityResult of both activities.
        startActivityForResult(PhoneSendCodeActivity.class,bundle,2);
    });

    public ModifyPswViewModel(Application application) {
        super(application);
    }

    // 更新密码 oldPassword原密码  newPassword新密码
    void updatePassword(String oldPassword, String newPassword, ResultCallback3<Boolean> callback) {
        // Both passwords go through PwdCrypto.desPwdData before they are placed in the request.
        UpdatePwdRequest updatePwdRequest=new UpdatePwdRequest(PwdCrypto.desPwdData(oldPassword), PwdCrypto.desPwdData(newPassword), 0);
        RetrofitClient.getInstance().create(ApiService.class)
                .updatePassword(updatePwdRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> { })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        // Code 0 means success; the server message is toasted after either branch,
                        // unlike checkOldpwd, which toasts only on failure.
                        if(response.getCode()== 0){
                            if (callback != null) {
                                callback.accept(true);
                            }
                        }  else {
                            if (callback != null) {
                                callback.accept(false);
                            }
                        }
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The callback and dialog dismissal run inside try, so an exception thrown
                        // by the callback is printed instead of escaping the error handler.
                        try{
                            if (callback != null) {
                                callback.accept(false);
                            }
                            ToastUtils.showWarningShort("修改登录密码失败");
                            dismissDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The original error is printed after the callback has already received
                        // false.
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // 请求完成, 不管成功或者失败
                        dismissDialog();
                    }
                });
    }
    /**
     * Checks the current password with the server. The callback gets true only for response code
     * 0; no toast is shown on success.
     */
    public void checkOldpwd(String password, ResultCallback3<Boolean> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .checkOldPwd(PwdCrypto.desPwdData(password))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> { })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if(response.getCode()== 0){
                            if (callback != null) {
                                callback.accept(true);
                            }

                        }else {
                            if (callback != null) {
                                callback.accept(false);
                            }
                            // Failure shows the server's message; the error path below shows none.
                            ToastUtils.showWarningShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        try {
                            if (callback != null) {
                                callback.accept(false);
                            }
                            // A network or mapping error reports false and dismisses the dialog
                            // without any toast.
                            dismissDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // 请求完成, 不管成功或者失败
                        dismissDialog();
                    }
                });
    }

}
