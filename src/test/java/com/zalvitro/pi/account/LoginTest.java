/*
 * Tests login with phone and SMS code, and the checks LoginActivity makes before it sends a code:
 * a ticked agreement, a full number and a number in the mobile ranges. Other tests follow what
 * comes after a login. A known account gets its session and no first-run guide. A new phone gets
 * the guide, filled in through gender, birthday and area popups. A wrong code keeps the code
 * screen, and five taps on the title switch the server. Popups are found as the application's
 * latest popup window, and lists inside them are measured and laid out by hand before a row is
 * tapped.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.my.UserGuideActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/** Log in with the phone and the SMS code, and the login screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The account the code-login tests use. The first-login test uses a different, new phone
     * instead.
     */
    static final String DEMO = "13800000001";

    @Before
    public void setUp() {
        Account.server();
    }

    @After
    public void pause() {
        // a user takes a moment between screens: the app's click debouncing lets taps through again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Input 0 of the login screen is the phone field.
     */
    private static void typePhone(LoginActivity login, String phone) {
        Views.type(Views.input(login, 0), phone);
    }

    @Test
    public void codeLoginOfAnAccountStoresItsSession() {
        Account.login(DEMO);

        assertTrue(UserSession.iamLoggedIn());
        assertEquals(DEMO, UserSession.getLoginPhone());
        assertFalse(UserSession.getUserId().isEmpty());
        Intent next;
        // Drains every intent the login started. None may open UserGuideActivity, which the next
        // test expects only after a new phone's first login.
        while ((next = App.nextIntent()) != null) {
            assertFalse("no first-run guide for an existing account",
                    UserGuideActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void firstCodeLoginOfANewPhoneSetsAPasswordThenTheGuideFillsTheProfile() {
        Account.login("13912345678");
        assertTrue(UserSession.iamLoggedIn());

        // After a new phone's first login the guide opens. Its submit is disabled before anything
        // is chosen and enabled only after gender, birthday and area are set.
        UserGuideActivity guide = App.next(UserGuideActivity.class);
        assertFalse(guide.binding.submitText.isEnabled());
        App.click(guide.binding.imageView1); // 男
        // The tick is the second child of the chosen image's parent. It is compared by fill
        // colour, since two drawable instances are never equal as objects.
        ImageView tick = (ImageView) ((ViewGroup) guide.binding.imageView1.getParent()).getChildAt(1);
        assertEquals("the tick under the chosen gender", fill(guide.getDrawable(R.drawable.ic_female_checked)), fill(tick.getDrawable()));
        App.click(guide.binding.birthdayText);
        // Confirming without scrolling keeps the picker's starting date, which must read
        // 1990-01-01.
        App.click(latestPopup().findViewById(R.id.btn_birthday_select_confirm));
        assertEquals("1990-01-01", guide.binding.birthdayText.getText().toString());
        App.click(guide.binding.addressText);
        RecyclerView areas = latestPopup().findViewById(R.id.address_select_rv);
        // The same list is tapped once per level, three times in all, and the resulting text must
        // have three space-separated parts.
        for (int level = 0; level < 3; level++) {
            pickFirst(areas);
        }
        assertTrue(guide.binding.addressText.getText().toString().split(" ").length == 3);
        assertTrue(guide.binding.submitText.isEnabled());

        App.click(guide.binding.submitText);
        App.until("the profile saved", guide::isFinishing);
    }

    private static int fill(Drawable shape) {
        // Casts to GradientDrawable, so a drawable of any other type fails the test with
        // ClassCastException.
        return ((GradientDrawable) shape).getColor().getDefaultColor();
    }

    private static View latestPopup() {
        // Robolectric keeps the most recent popup window shown in the application. Null means no
        // popup opened, which fails with the label.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", popup);
        return popup.getContentView();
    }

    /** Taps the first row of a list (laid out as on a phone screen). */
    private static void pickFirst(RecyclerView list) {
        // Gives the list a phone-sized 1080×1400 and runs layout so its rows exist as children
        // before child 0 is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1400);
        assertTrue("rows to pick from", list.getChildCount() > 0);
        App.click(list.getChildAt(0));
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndKeepsTheCodeScreen() {
        LoginActivity login = Account.loginScreen();
        App.click(login.binding.ivAgreement);
        typePhone(login, DEMO);
        App.click(login.binding.btnGetCode);
        SendCodeActivity code = App.next(SendCodeActivity.class);
        // A code that differs from the one sent: 000000, unless that is what was sent, then
        // 111111.
        String wrong = "000000".equals(StubServer.lastSmsCode(DEMO)) ? "111111" : "000000";

        code.binding.codeInput.getEditText().setText(wrong);
        // The message comes after the server answers, so the test waits for it. It matches with
        // contains, since the toast may carry more text.
        App.until("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("验证码错误"));

        assertFalse(code.isFinishing());
        // The rejected code is cleared from the input, ready for another try.
        assertEquals("", code.binding.codeInput.getEditContent());
        assertFalse(UserSession.iamLoggedIn());
    }

    @Test
    public void theGetCodeButtonWaitsForAMobileNumber() {
        LoginActivity login = Account.loginScreen();
        assertFalse(login.binding.btnGetCode.isEnabled());

        // Three digits leave the button disabled. The full 11-digit DEMO enables it.
        typePhone(login, "138");
        assertFalse(login.binding.btnGetCode.isEnabled());
        typePhone(login, DEMO);
        assertTrue(login.binding.btnGetCode.isEnabled());
    }

    @Test
    public void aNumberOutsideTheMobileRangesShowsTheCodesMessage() {
        LoginActivity login = Account.loginScreen();
        App.click(login.binding.ivAgreement);
        // An 11-digit number outside the mobile ranges. The toast is checked at once, then
        // settle(300) gives any delayed screen start time to happen before asserting that none
        // did.
        typePhone(login, "12345678901");
        App.click(login.binding.btnGetCode);

        assertEquals("您输入的手机号不正确！", ShadowToast.getTextOfLatestToast());
        App.settle(300);
        assertNull(App.nextIntent());
    }

    @Test
    public void theAgreementMustBeTickedBeforeACodeIsSent() {
        LoginActivity login = Account.loginScreen();
        typePhone(login, DEMO);
        // The agreement is left unticked here, unlike the other code tests, which click
        // ivAgreement first.
        App.click(login.binding.btnGetCode);

        assertEquals("请先勾选隐私协议", ShadowToast.getTextOfLatestToast());
        App.settle(300);
        assertNull(App.nextIntent());
    }

    @Test
    public void fiveTapsOnTheTitleOfferThisMachinesServer() {
        LoginActivity login = Account.loginScreen();
        // Five clicks on environmentTrigger open the environment popup.
        for (int i = 0; i < 5; i++) {
            App.click(login.binding.environmentTrigger);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("environment popup", popup);

        App.click(popup.getContentView().findViewById(R.id.layout_campus));

        // Choosing layout_campus sets RetrofitClient.baseUrl to the api.url system property and
        // confirms it with a toast naming that URL.
        assertEquals(System.getProperty("api.url"), RetrofitClient.baseUrl);
        assertEquals("已切换到 " + System.getProperty("api.url"), ShadowToast.getTextOfLatestToast());
    }
}
