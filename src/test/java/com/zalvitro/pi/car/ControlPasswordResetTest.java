/*
 * Tests replacing a forgotten control password. The first test sets "1478", then takes the pad's
 * forgotten path through text_gesture_confirm into SendCodeActivity and enters the stub server's
 * last SMS code. It draws "3698" twice on the ModifyGestureActivity that follows, hands that
 * screen's result back to the code screen, and finally uses the new password on the pad that is
 * still open. The second test opens the reset screen directly with forget_gesture and an SMS code
 * extra, and checks that one drawing moves it to the second stage.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.control.ControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.UserSession;

/** A forgotten control password is set anew from the control pad, with an SMS code instead of the old one. */
@RunWith(RobolectricTestRunner.class)
public class ControlPasswordResetTest {
    static final String PHONE = "13900000231";

    @Before
    public void setUp() {
        App.server();
        Account.login(PHONE);
    }

    @Test
    public void aForgottenPasswordIsReplacedAfterAnSmsCode() {
        ModifyGestureActivity set = App.start(ModifyGestureActivity.class, new Intent()
                .putExtra("a", UserSession.getLoginPhone()).putExtra("x", 2).putExtra("y", 1));
        Screen.draw(set.findViewById(R.id.gesture_lock_view), "1478");
        Screen.draw(set.findViewById(R.id.gesture_lock_view), "1478");
        App.until("the password set", set::isFinishing);

        ControlActivity control = App.start(ControlActivity.class, new Intent());
        App.click(control.findViewById(R.id.iv_lock));
        Screen.awaitPopup("the control password pad", R.id.gesture_lock_view);
        // The view with id text_gesture_confirm in the pad popup leads to the SMS code screen, not
        // to a confirmation of the drawn pattern.
        App.click(Screen.inPopup(R.id.text_gesture_confirm));

        SendCodeActivity code = App.next(SendCodeActivity.class);
        // Only the text is set and nothing is clicked, so entering a valid code is enough to open
        // the reset screen.
        code.binding.codeInput.getEditText().setText(StubServer.lastSmsCode(PHONE));
        ModifyGestureActivity reset = App.next(ModifyGestureActivity.class);
        // The reset starts at the first stage; the old password is never asked for.
        assertEquals(reset.getString(R.string.gesture_first_stage),
                ((TextView) reset.findViewById(R.id.gesture_subtitle)).getText().toString());
        Screen.draw(reset.findViewById(R.id.gesture_lock_view), "3698");
        Screen.draw(reset.findViewById(R.id.gesture_lock_view), "3698");
        App.until("the new password saved", reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // The reset's result must be delivered to the code screen by hand before that screen
        // closes itself.
        Results.deliver(code, reset);
        App.until("the code screen to close", code::isFinishing);

        // the pad, still open over the control screen, now takes the new password
        Screen.draw(Screen.inPopup(R.id.gesture_lock_view), "3698");
        App.until("the pad to close", () -> Screen.inPopup(R.id.gesture_lock_view) == null);
    }

    /** A forgotten password of the two-step kind: the first gesture after the SMS code is the new password. */
    @Test
    public void aTwoStepResetTakesTheNewGestureFirst() {
        ModifyGestureActivity reset = App.start(ModifyGestureActivity.class, new Intent()
                .putExtra("a", UserSession.getLoginPhone()).putExtra("x", 2).putExtra("y", 1)
                .putExtra("forget_gesture", true).putExtra("smsVerification", "123456"));
        Screen.draw(reset.findViewById(R.id.gesture_lock_view), "3698");
        // One drawing moves the reset to the second stage, where the new pattern is drawn again to
        // confirm it.
        assertEquals(reset.getString(R.string.gesture_second_stage),
                ((TextView) reset.findViewById(R.id.gesture_subtitle)).getText().toString());
    }
}
