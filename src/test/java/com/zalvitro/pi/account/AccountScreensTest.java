/*
 * Drives the account screens end to end under Robolectric. Each test opens a screen, types into
 * its inputs by index and clicks the bound views, then gets the next screen as the named activity
 * through App.next. SMS codes are read back with StubServer.lastSmsCode for the phone, so no code
 * is hardcoded. Where screens are stacked, each finished screen's result is handed to the screen
 * below it with Results.deliver, innermost first. Outcomes are checked through UserSession, the
 * latest toast and the screens' bound view models.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.login.LoginAccountActivity;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.account.modify.password.ModifyPswActivity;
import com.zalvitro.pi.ui.account.modify.password.ModifySetNewPswActivity;
import com.zalvitro.pi.ui.account.modify.phone.PhoneModifyActivity;
import com.zalvitro.pi.ui.account.register.RegisterActivity;
import com.zalvitro.pi.ui.account.resetpwd.PasswordResetActivity;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.account.setnewpwd.SetNewPasswordActivity;
import com.zalvitro.pi.ui.account.setting.SecureSettingActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UserSession;

/** Register, reset a forgotten password, change the password, change the phone number. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        // Runs before every test. Any phone whose password or number a test changes is used by
        // that test alone, so no other test in this class logs in with a changed account.
        Account.server();
    }

    @After
    public void pause() {
        // Advances the main looper's clock by two seconds, running every main-thread task due in
        // that time. The reset test also calls it between steps, before the login screen is used
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Types the SMS code the server sent to this phone into the code screen. */
    private static SendCodeActivity enterCode(String phone) {
        SendCodeActivity code = App.next(SendCodeActivity.class);
        // The code is read from StubServer for this phone, so a code must already have been sent
        // to it. Setting the text is the only input the code screen gets.
        code.binding.codeInput.getEditText().setText(StubServer.lastSmsCode(phone));
        // Lets the screen react to the complete code before the caller uses it or delivers its
        // result.
        App.idle();
        return code;
    }

    /** Logs in with the password through the app's password screen: the password works if the login does. */
    private static void passwordLogin(String phone, String password) {
        // Same taps as a user: the login gate, its password link, then phone in input 0 and
        // password in input 1.
        LoginActivity login = Account.loginScreen();
        App.click(login.binding.btnAccountLogin);
        LoginAccountActivity screen = App.next(LoginAccountActivity.class);
        Views.type(Views.input(screen, 0), phone);
        Views.type(Views.input(screen, 1), password);
        // selectImage is clicked before the login button, in the same order as
        // PasswordLoginTest.logIn.
        App.click(screen.binding.selectImage);
        App.click(screen.binding.loginButton);
        // Waits for the password screen to finish. Callers then check UserSession.iamLoggedIn(),
        // which is what proves the password worked.
        App.until("the password login", screen::isFinishing);
    }

    @Test
    public void registerANewAccount() {
        LoginActivity login = Account.loginScreen();
        App.click(Views.withText(login.getWindow().getDecorView(), "注册"));
        RegisterActivity register = App.next(RegisterActivity.class);
        Views.type(Views.input(register, 0), "13600000006");
        // label2 asks for a code. enterCode fills in the code sent to this phone, and the code
        // screen's result goes back to the register screen.
        App.click(register.binding.label2);
        Results.deliver(register, enterCode("13600000006"));

        // Input 0 took the phone before the code step and now takes the password, with input 1 as
        // the repeat.
        Views.type(Views.input(register, 0), "Reg12345");
        Views.type(Views.input(register, 1), "Reg12345");
        App.click(register.binding.label3);
        // Registration ends on MainActivity, with the new phone as the session's login phone.
        App.next(MainActivity.class);
        assertTrue(UserSession.iamLoggedIn());
        assertEquals("13600000006", UserSession.getLoginPhone());
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() {
        LoginActivity login = Account.loginScreen();
        App.click(Views.withText(login.getWindow().getDecorView(), "注册"));
        RegisterActivity register = App.next(RegisterActivity.class);
        Views.type(Views.input(register, 0), "13800000002");
        // This phone belongs to an existing account, so asking for a code must be refused.
        App.click(register.binding.label2);

        // The refusal arrives as a toast after the request, so the test waits for it. label2
        // staying enabled means the user can try again.
        App.until("the answer", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.binding.label2.isEnabled());
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() {
        // Logging in first makes sure the account exists. Clearing only the token then leaves the
        // app logged out for the forgotten-password flow.
        Account.login("13900000023");
        UserSession.clearToken();
        pause();
        LoginActivity login = Account.loginScreen();
        App.click(Views.withText(login.getWindow().getDecorView(), "忘记密码"));
        PhoneSendCodeActivity phone = App.next(PhoneSendCodeActivity.class);
        Views.type(Views.input(phone, 0), "13900000023");
        App.click(phone.binding.sendCodeButton);
        // The code screen is kept, because its result must be delivered back down the stack after
        // the reset.
        SendCodeActivity code = enterCode("13900000023");
        PasswordResetActivity reset = App.next(PasswordResetActivity.class);
        assertTrue("the disabled submit can be read", Views.contrast(reset.binding.commitButton) > 2);

        Views.type(Views.input(reset, 0), "New54321");
        Views.type(Views.input(reset, 1), "New54321");
        App.click(reset.binding.commitButton);
        App.until("the new password saved", reset::isFinishing);
        // Results go back innermost first: reset to code, code to phone entry, phone entry to
        // login. Only after the last step can the phone reach the login screen's view model.
        Results.deliver(code, reset);
        Results.deliver(phone, code);
        Results.deliver(login, phone);
        assertEquals("13900000023", login.viewModel.phone.get());

        // A fresh password login after the reset is what proves the new password was stored.
        pause();
        passwordLogin("13900000023", "New54321");
        assertTrue(UserSession.iamLoggedIn());
    }

    @Test
    public void differentNewPasswordsShowTheCodesMessage() {
        // Opens the reset screen directly, with the extras a caller passes (a phone under "a", 2
        // under "b" and a code). This tests the mismatch check without the SMS flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordResetActivity.class);
        intent.putExtra("a", "13800000002");
        intent.putExtra("b", 2);
        intent.putExtra("smsVerification", "000000");
        PasswordResetActivity reset = App.start(PasswordResetActivity.class, intent);
        Views.type(Views.input(reset, 0), "New54321");
        Views.type(Views.input(reset, 1), "New54322");
        App.click(reset.binding.commitButton);

        // The mismatch is caught on the screen itself: the toast is read at once, without
        // App.until, and the screen stays open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    /** SetNewPasswordActivity has no caller in the app; it still opens and checks its two passwords. */
    @Test
    public void theUnusedSetNewPasswordScreenChecksItsPasswords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNewPasswordActivity.class);
        intent.putExtra("a", "13800000002");
        intent.putExtra("b", 2);
        intent.putExtra("smsVerification", "000000");
        SetNewPasswordActivity screen = App.start(SetNewPasswordActivity.class, intent);
        Views.type(Views.input(screen, 0), "New54321");
        Views.type(Views.input(screen, 1), "New54322");
        // The button is already enabled with both fields filled, so the click reaches the screen's
        // own comparison.
        assertTrue(screen.binding.commitButton.isEnabled());
        App.click(screen.binding.commitButton);

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changeThePasswordKnowingTheOldOne() {
        Account.login("13800000005");
        SecureSettingActivity secure = App.start(SecureSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecureSettingActivity.class));
        App.click(secure.binding.modifyPasswordButton);
        ModifyPswActivity old = App.next(ModifyPswActivity.class);
        // A wrong old password first: the screen must keep the user here and show the check's
        // toast.
        Views.type(Views.input(old, 0), "Wrong123");
        App.click(old.binding.submitView);
        App.until("the check", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // With Account.PASSWORD as the old password the check passes and the new-password screen
        // opens.
        Views.type(Views.input(old, 0), Account.PASSWORD);
        App.click(old.binding.submitView);
        ModifySetNewPswActivity fresh = App.next(ModifySetNewPswActivity.class);
        Views.type(Views.input(fresh, 0), "Chg12345");
        Views.type(Views.input(fresh, 1), "Chg12345");
        App.click(fresh.binding.submitView);
        // A changed password ends the session and returns to LoginActivity. The new password is
        // then proved by logging in with it.
        App.next(LoginActivity.class);
        assertFalse("the old session ends", UserSession.iamLoggedIn());

        pause();
        passwordLogin("13800000005", "Chg12345");
        assertTrue(UserSession.iamLoggedIn());
    }

    @Test
    public void changeThePhoneNumberWithCodesToTheOldAndTheNewPhone() {
        Account.login("13800000004");
        SecureSettingActivity secure = App.start(SecureSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecureSettingActivity.class));
        // The send button is waited for until it is enabled, which the label ties to the current
        // phone being shown.
        App.until("the phone shown", () -> secure.binding.sendSmsButton.isEnabled());
        App.click(secure.binding.sendSmsButton);
        // Two codes are needed: one to the old phone, then, once the new number is typed, one to
        // the new phone.
        SendCodeActivity oldCode = enterCode("13800000004");
        PhoneModifyActivity modify = App.next(PhoneModifyActivity.class);
        Views.type(Views.input(modify, 0), "13500000008");
        App.click(modify.binding.submitText);
        SendCodeActivity newCode = enterCode("13500000008");
        // Delivery again goes innermost first: new code to modify, then modify to the old code
        // screen, which then has to finish.
        Results.deliver(modify, newCode);
        Results.deliver(oldCode, modify);
        assertTrue(oldCode.isFinishing());

        // The new number may be shown masked as 135****0008 or in full, so either text is
        // accepted.
        App.until("the new number shown", () -> "135****0008".equals(secure.binding.phoneText.getText().toString())
                || "13500000008".equals(secure.binding.phoneText.getText().toString()));
        assertEquals("13500000008", UserSession.getLoginPhone());
    }
}
