/*
 * Drives the test-drive booking screen under Robolectric against a stub server. Each test reaches
 * the screen from the Car tab through open, may fill the form with fill, and then checks the
 * submit button's enabled state, the toasts and whether the activity finishes. fill reads the SMS
 * code that the stub server recorded for PHONE, so that read must follow the send-code click and
 * its toast. The countdown test routes RxJava's computation scheduler to a TestScheduler and
 * resets the handler in finally, so later tests run on the default scheduler again.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import com.zalvitro.pi.support.Views;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.trydrive.TryDriveActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Booking a test drive from the Car tab's test-drive button (a visitor with an SMS code; a user with the account's phone). */
@RunWith(RobolectricTestRunner.class)
public class TryDriveTest {
    /**
     * The same number is typed into the form and used to look up the stub server's last SMS code,
     * so the two always match.
     */
    private static final String PHONE = "13800000123";

    /**
     * A null login opens the app as a visitor. The method returns only after the view model's car
     * type name is non-empty, because the tests assert on the default car type and on form state
     * that depend on the car types having loaded.
     */
    private static TryDriveActivity open(String login) {
        MainActivity main = Start.app(login);
        App.click(Start.carPanel(main).findViewById(R.id.btn_test_drive));
        TryDriveActivity activity = App.next(TryDriveActivity.class);
        App.until("the car types", () -> !activity.viewModel.carTypeName.get().isEmpty());
        return activity;
    }

    /**
     * With rightCode false the typed code differs from the sent one: one is added and the result
     * is taken mod 1000000, so 123456 becomes 123457 and 999999 becomes 0.
     */
    private static void fill(TryDriveActivity activity, boolean rightCode) {
        Views.type(activity.binding.nameInput, "林一");
        Views.type(activity.binding.phoneInput, PHONE);
        App.click(activity.binding.sendCodeText);
        // The wait on the toast text ensures the stub server has stored the code before
        // lastSmsCode reads it.
        App.until("the SMS code", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.lastSmsCode(PHONE);
        Views.type(activity.binding.codeInput, rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1000000));
    }

    @Test
    public void aVisitorBooksATestDriveWithTheCodeSentToThePhone() {
        // As a visitor, the code row is shown and submit stays disabled until the name, phone and
        // code are all filled in.
        TryDriveActivity activity = open(null);
        assertEquals("the first car type is the default", "π3 Pro远行版", activity.viewModel.carTypeName.get());
        assertEquals(View.VISIBLE, activity.binding.secondLayout.getVisibility());
        assertFalse(activity.binding.actionText.isEnabled());

        fill(activity, true);
        assertTrue("the form is complete", activity.binding.actionText.isEnabled());

        // Submitting opens a confirmation with the Confirm view, and tapping that view finishes
        // the screen.
        App.click(activity.binding.actionText);
        App.until("the booking confirmation", () -> App.find(R.id.Confirm) != null);
        App.click(App.find(R.id.Confirm));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserBooksWithTheAccountsPhoneAndNoCode() {
        // For a logged-in user the phone comes from the account and the code row is GONE, so
        // typing a name is enough to enable submit.
        TryDriveActivity activity = open("13800000124");
        assertEquals("13800000124", activity.viewModel.phoneNumber.get());
        assertEquals("no code row", View.GONE, activity.binding.secondLayout.getVisibility());
        Views.type(activity.binding.nameInput, "林一");
        App.click(activity.binding.actionText);
        App.until("the booking confirmation", () -> App.find(R.id.Confirm) != null);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndLetsTheUserTryAgain() {
        TryDriveActivity activity = open(null);
        fill(activity, false);

        App.click(activity.binding.actionText);
        // The button turns back on once the server has answered, so this wait marks the refused
        // booking. The toast must then contain the same wording that opens the toast fill waited
        // for.
        App.until("the answer", () -> activity.binding.actionText.isEnabled());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aOneLetterNameKeepsTheSubmitButtonOff() {
        TryDriveActivity activity = open(null);
        fill(activity, true);
        // Cutting the name to a single character disables submit again, even though the phone and
        // code are valid.
        Views.type(activity.binding.nameInput, "林");
        assertFalse(activity.binding.actionText.isEnabled());
    }

    @Test
    public void theCodesCountdownEndingLeavesAFormWithoutTheCodeUnsent() {
        // the minute of the resend countdown passes on this clock
        TestScheduler clock = new TestScheduler();
        // From here on, every lookup of the computation scheduler returns clock, so the resend
        // countdown moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            TryDriveActivity activity = open(null);
            fill(activity, true);
            // The code is cleared before the countdown runs, so the form lacks only the code.
            Views.type(activity.binding.codeInput, "");
            assertFalse(activity.binding.actionText.isEnabled());
            // Each poll moves the fake clock forward one second and then checks whether the
            // send-code text has switched to the resend label.
            App.until("the end of the countdown", () -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return "重新获取".contentEquals(activity.binding.sendCodeText.getText());
            });
            assertFalse("no code typed", activity.binding.actionText.isEnabled());
        } finally {
            // A null handler restores RxJava's default computation scheduler for the tests that
            // follow.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
