package com.zalvitro.pi.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.pi.ui.account.bindphone.BindPhoneActivity;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.utils.LoginUtils;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.UserSession;

/**
 * Logs in as a user would, through the app's own screens: the login screen the app's login gate opens
 * (LoginUtils), the phone and the agreement tick, the SMS code the server sent (read as the user reads it
 * on the phone), and, for a phone without an account, the password it asks for. The session is left as
 * the app stores it (UserSession); the screens of the way in are closed again.
 */
public final class Account {
    /** The password a new account gets when its first code log-in asks for one. */
    public static final String PASSWORD = "Abc12345";

    private Account() {
    }

    /** Logs in with this phone (the demo account is 13800000001; any other phone gets an account). */
    public static void login(String phone) {
        server();
        ActivityController<LoginActivity> login = open();
        LoginActivity screen = login.get();
        App.click(screen.binding.ivAgreement);
        type(input(screen, 0), phone);
        App.click(screen.binding.btnGetCode);

        Intent codeRequest = started(SendCodeActivity.class);
        ActivityController<SendCodeActivity> code = bring(SendCodeActivity.class, codeRequest);
        String sms = StubServer.lastSmsCode(phone);
        assertTrue("an SMS code for " + phone, sms != null);
        code.get().binding.codeInput.getEditText().setText(sms);
        App.until("the code screen to close", () -> code.get().isFinishing());
        answer(screen, codeRequest, code);

        if (!screen.isFinishing()) {
            // a phone without a password: the app asks for one before it logs in
            Intent bindRequest = started(BindPhoneActivity.class);
            ActivityController<BindPhoneActivity> bind = bring(BindPhoneActivity.class, bindRequest);
            type(input(bind.get(), 0), PASSWORD);
            type(input(bind.get(), 1), PASSWORD);
            App.click(bind.get().binding.commitButton);
            App.until("the password screen to close", () -> bind.get().isFinishing());
            answer(screen, bindRequest, bind);
        }
        assertTrue("login screen closed", screen.isFinishing());
        close(login);
        assertTrue("logged in as " + phone, UserSession.iamLoggedIn());
        assertEquals(phone, UserSession.getLoginPhone());
        // a user takes a moment before the next tap: the app's click debouncing lets taps through again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Starts the server, with the phone-state permission the login screens read granted by the user. */
    public static void server() {
        App.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The login screen as the app's login gate opens it with no screen under it. */
    public static LoginActivity loginScreen() {
        return App.start(LoginActivity.class, loginIntent());
    }

    private static Intent loginIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("p", -1);
        return intent;
    }

    /** The login screen as the app's login gate opens it, over the screen on top (or on its own). */
    private static ActivityController<LoginActivity> open() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            LoginUtils.loginWithFinishToCurrent();
            return bring(LoginActivity.class, started(LoginActivity.class));
        }
        return bring(LoginActivity.class, loginIntent());
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        App.until("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = App.nextIntent()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static <T extends Activity> ActivityController<T> bring(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        App.idle();
        App.Screens.shot(controller.get());
        return controller;
    }

    /** Hands a closed screen's result to the screen that asked for it, and closes the first. */
    private static void answer(Activity caller, Intent request, ActivityController<? extends Activity> done) {
        shadowOf(caller).receiveResult(request, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        close(done);
        App.idle();
    }

    private static void close(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
        App.idle();
    }

    private static void type(EditText input, String text) {
        Views.type(input, text);
    }

    private static EditText input(Activity activity, int n) {
        return Views.input(activity, n);
    }
}
