/*
 * Tests the password login screen opened from LoginActivity's password link. A correct login
 * finishes with RESULT_OK and a session. A wrong password leaves the screen usable and logged out.
 * The login button waits for both fields. A device the account does not trust yet goes through
 * TrustDeviceActivity and an SMS code before the session opens.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.login.LoginAccountActivity;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.account.trust.TrustDeviceActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UserSession;

/** Log in with the phone and the password; a device the account does not trust yet is confirmed by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        Account.server();
    }

    @After
    public void pause() {
        // a user takes a moment between screens: the app's click debouncing lets taps through again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The login screen as the login gate opens it, then its "password login" link. */
    private static LoginAccountActivity passwordScreen() {
        LoginActivity login = Account.loginScreen();
        App.click(login.binding.btnAccountLogin);
        return App.next(LoginAccountActivity.class);
    }

    /**
     * Phone goes in input 0 and password in input 1. selectImage is clicked before the login
     * button in every login here.
     */
    private static void logIn(LoginAccountActivity screen, String phone, String password) {
        Views.type(Views.input(screen, 0), phone);
        Views.type(Views.input(screen, 1), password);
        App.click(screen.binding.selectImage);
        App.click(screen.binding.loginButton);
    }

    @Test
    public void passwordLoginOpensTheSession() {
        LoginAccountActivity screen = passwordScreen();
        logIn(screen, "13800000001", "Abc12345");

        App.until("the login", screen::isFinishing);
        // RESULT_OK tells the caller that the login succeeded, and UserSession then holds the
        // phone.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(UserSession.iamLoggedIn());
        assertEquals("13800000001", UserSession.getLoginPhone());
    }

    @Test
    public void aNewDeviceIsConfirmedBySmsBeforeTheLogin() {
        // the account already trusts its owner's other phone, not this one
        StubServer.addRecord("trustDevices", "{\"userId\":\"3\",\"deviceId\":\"owner-other-phone\",\"deviceName\":\"另一台手机\"}");
        LoginAccountActivity screen = passwordScreen();
        logIn(screen, "13800000003", "Abc12345");

        // An untrusted device stops the login at TrustDeviceActivity, with no session yet and the
        // phone carried over to that screen.
        TrustDeviceActivity trust = App.next(TrustDeviceActivity.class);
        assertFalse(UserSession.iamLoggedIn());
        assertEquals("13800000003", trust.viewModel.phoneNum.get());
        App.click(trust.binding.getCodeButton);
        SendCodeActivity code = App.next(SendCodeActivity.class);
        // Entering the code sent to this phone completes the login and goes straight to
        // MainActivity, finishing the code screen.
        code.binding.codeInput.getEditText().setText(StubServer.lastSmsCode("13800000003"));

        App.next(MainActivity.class);
        assertTrue(code.isFinishing());
        assertTrue(UserSession.iamLoggedIn());
        assertEquals("13800000003", UserSession.getLoginPhone());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginAccountActivity screen = passwordScreen();
        logIn(screen, "13800000001", "Wrong999");

        // The message comes from the server, so the test waits for it. The button stays enabled
        // for another attempt.
        App.until("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(UserSession.iamLoggedIn());
        assertTrue(screen.binding.loginButton.isEnabled());
    }

    @Test
    public void theLoginButtonWaitsForBothFields() {
        LoginAccountActivity screen = passwordScreen();
        Views.type(Views.input(screen, 0), "13800000001");
        // The phone alone is not enough for the button to be enabled.
        assertFalse(screen.binding.loginButton.isEnabled());
        Views.type(Views.input(screen, 1), "Abc12345");
        assertTrue(screen.binding.loginButton.isEnabled());
    }
}
