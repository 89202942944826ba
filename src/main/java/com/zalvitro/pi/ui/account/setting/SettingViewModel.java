/*
 * Drives the settings screen. Commands open the address, account-security, about and feedback
 * pages, and two confirm popups handle clearing the cache and logging out. SettingActivity
 * supplies activity and cacheSize. Logout calls the server's loginOut and then clears local
 * session state on a response or an error, ending in MainActivity.
 */
package com.zalvitro.pi.ui.account.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.jpush.android.api.JPushInterface;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.about.AboutActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.KLog;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService;
import me.goldze.mvvmhabit.utils.CacheUtils;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class SettingViewModel extends BaseViewModel {
    public SettingViewModel(Application application) {
        super(application);
    }

    public ObservableField<String> label = new ObservableField<>();
    /**
     * Set in SettingActivity.initData. The popups and CacheUtils.clearAllCache use it as their
     * context, so they depend on initData having run.
     */
    public ObservableField<Activity> activity = new ObservableField<>();
    /**
     * Set by SettingActivity on each resume. The secure, about, cache and logout commands do
     * nothing while it is false; the address and feedback commands ignore it.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(true);
    // 缓存数据
    public ObservableField<String> cacheSize = new ObservableField<>("0B");

    // 地址管理
    public BindingCommand addressCommand = new BindingCommand(() -> {
        // Gated by login state rather than enabled. A logged-out user goes to login through
        // LoginUtils.loginWithFinishToCurrent.
        if (UserSession.iamLoggedIn()) {
            startActivity(AddressListActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }

    });
    // 账户安全设置
    public BindingCommand secureCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            startActivity(SecureSettingActivity.class);
        }
    });

    // 关于我们
    public BindingCommand aboutCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            startActivity(AboutActivity.class);
        }
    });

    // 意见反馈
    public BindingCommand feedbackCommand = new BindingCommand(() -> startActivity(FeedbackActivity.class));

    // 清理缓存
    public BindingCommand clearCacheCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            NormalPopup normalPopup = new NormalPopup(activity.get(), null, BaseApplication.getInstance().getString(R.string.clear_cache_tip), false, 0, 0);
            normalPopup.setClick(code -> {
                // Only code 1 clears the cache, but any code dismisses the popup. After clearing,
                // the label is reset to "0B" without measuring again.
                if (code == 1) {
                    CacheUtils.clearAllCache(activity.get());
                    cacheSize.set("0B");
                }
                normalPopup.dismiss();
            });
            normalPopup.showPopupWindow();
        }
    });

    // 退出登录
    public BindingCommand logoutCommand = new BindingCommand(() -> {
        if (enabled.get()) {
            NormalPopup normalPopup = new NormalPopup(activity.get(), null, BaseApplication.getInstance().getString(R.string.logout_confirm), false, 0, 0);
            normalPopup.setClick(code -> {
                // The popup is dismissed before acting, and only code 1 starts the logout request.
                normalPopup.dismiss();
                if (code == 1) {
                    loginOut();
                }
            });
            normalPopup.showPopupWindow();
        }
    });

    /**
     * 退出登录
     */
    @SuppressLint("CheckResult")
    private void loginOut() {
        // The response content is only logged. Local data is cleared on any response and also on
        // error, so a failed request still logs the user out locally.
        RetrofitClient.getInstance().create(ApiService.class).loginOut()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(resp -> {
                            KLog.e("message : ", resp.getCode() + "->" + resp.getMessage());
                            loginOutClearData();
                        }
                        , t -> {
                            dismissDialog();
                            loginOutClearData();
                            t.printStackTrace();
                        }, () -> dismissDialog());

    }

    /**
     * The token and login flags are cleared before MainActivity opens with "p" 4. The push alias
     * is then removed, and MessageEvent 3 is posted on the default EventBus for any subscribers.
     */
    private void loginOutClearData() {
        UserSession.clearToken();
        LoginUtils.setLoginUIStatus();
        LoginUtils.setLoginOut(true);
        Bundle bundle = new Bundle();
        bundle.putInt("p", 4);
        startActivity(MainActivity.class, bundle);
        //删除极光别名
        JPushInterface.deleteAlias(getApplication(), 1);
        EventBus.getDefault().post(new MessageEvent(3));
    }
}
