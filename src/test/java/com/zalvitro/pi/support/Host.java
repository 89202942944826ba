package com.zalvitro.pi.support;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.zalvitro.pi.utils.LoginUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import razerdp.basepopup.BasePopupSDK;

/**
 * Each test starts the app as a fresh process would: Robolectric makes a new Application per test, but
 * singletons kept in static fields outlive it in the test JVM. These are put back to what a new process has.
 */
public final class Host {
    private Host() {
    }

    public static void fresh() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // the popup library finds the screen on top through callbacks on the application it was started with
            Field context = BasePopupSDK.class.getDeclaredField("mApplicationContext");
            context.setAccessible(true);
            context.set(null, null);
            Method init = BasePopupSDK.class.getDeclaredMethod("init", Context.class);
            init.setAccessible(true);
            init.invoke(BasePopupSDK.getInstance(), app);
            // the event bus of a new process has no subscribers (screens of earlier tests are never destroyed)
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // taps are let through again: the re-enabling runnable of the last test's tap died with its looper
            Field taps = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the utility library tracks the screens of the application it was given
        Utils.init(app);
        LoginUtils.setLoginUIStatus();
    }
}
