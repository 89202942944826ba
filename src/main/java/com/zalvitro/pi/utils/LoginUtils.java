/*
 * Opens the login screen only when the app is in the foreground. The loginUiShowing flag ensures
 * one of the three entry points can open it until setLoginUIStatus clears the flag. One variant
 * then finishes activities through AppManager and clears the stored token, one passes an extra,
 * and one only opens the screen. A separate loginOut flag is exposed through a getter and setter.
 */
package com.zalvitro.pi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import unnamed.UserSession;

public class LoginUtils {
    /**
     * 判断App位于前台还是后台,true为前台,false为后台
     *
     * @return App位于前台还是后台
     * 使用设备 Activity 管理器
     */
    public static boolean isForeground() {
        ActivityManager mActivityManager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        // Looks for the process named like this app's package. It returns true only when that
        // process's importance is IMPORTANCE_FOREGROUND, and false when no such process is listed.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(BaseApplication.getInstance().getPackageName())) {
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 登录页是否已打开
     */
    public static AtomicBoolean loginUiShowing = new AtomicBoolean(false);

    /**
     * login to main activity;
     */
    public static void loginWithFinishToMain() {
        // In the background the call does nothing and leaves the flag unchanged, so a later
        // foreground call can still open login.
        if (!isForeground()) {
            return;
        }
        // compareAndSet lets exactly one concurrent caller through; the others return until the
        // flag is reset.
        if (loginUiShowing.compareAndSet(false, true)) {
            EventBus.getDefault().post(new MessageEvent(3));
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityUtils.getTopActivity()
                    .overridePendingTransition(2130772014, 2130771984);     //添加动画

            AppManager.getAppManager()
                    .finishAllActivityExceptCurrent(MainActivity.class);
            // Only this variant clears the stored token.
            UserSession.clearToken();
        }
    }

    public static void loginWithFinishToCurrent() {
        if (!isForeground()) {
            return;
        }
        if (loginUiShowing.compareAndSet(false, true)) {
            EventBus.getDefault().post(new MessageEvent(3));

            Bundle bundle = new Bundle();
            // Extra p is set to -1, while other activities and the token are left as they are.
            bundle.putInt("p", -1);
            ActivityUtils.startActivity(bundle, LoginActivity.class);
            ActivityUtils.getTopActivity()
                    .overridePendingTransition(2130772014, 2130771984);     //添加动画
        }
    }

    public static void loginWithFinishToMainCar() {
        if (!isForeground()) {
            return;
        }
        if (loginUiShowing.compareAndSet(false, true)) {
            EventBus.getDefault().post(new MessageEvent(3));
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityUtils.getTopActivity()
                    .overridePendingTransition(2130772014, 2130771984);     //添加动画
        }
    }

    /**
     * Independent of loginUiShowing and not read elsewhere in this class.
     */
    private static AtomicBoolean loginOut = new AtomicBoolean(false);
    public static boolean getLoginOut(){return loginOut.get();}

    public static void setLoginOut(boolean is){loginOut.lazySet(is);}

    /**
     * Must be called once the login screen is done; until then every login method here returns
     * without effect.
     */
    public static void setLoginUIStatus() {
        loginUiShowing.lazySet(false);
    }
}
