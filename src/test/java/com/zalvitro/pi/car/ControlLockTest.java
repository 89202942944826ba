/*
 * Sets the control password "1478" for a separate account through ModifyGestureActivity. It then
 * draws a wrong pattern five times on ControlActivity's pad: the first four refusals count the
 * tries left down from 4 to 1, and the fifth closes the pad. After the screen's 3 s command
 * spacing has passed, a new lock tap shows a lock-out toast with the minutes left and opens no
 * pad.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.control.ControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** Five wrong control passwords lock remote control for the minutes the server sets. */
@RunWith(RobolectricTestRunner.class)
public class ControlLockTest {

    @Before
    public void setUp() {
        App.server();
        Account.login("13900000022");
    }

    @Test
    public void fiveWrongPasswordsLockRemoteControl() {
        // The extras are used as they stand; with x set to 2 the pattern is drawn twice alike, as
        // ControlPasswordTest shows.
        ModifyGestureActivity set = App.start(ModifyGestureActivity.class, new Intent()
                .putExtra("a", UserSession.getLoginPhone()).putExtra("x", 2).putExtra("y", 1));
        Screen.draw(set.findViewById(R.id.gesture_lock_view), "1478");
        Screen.draw(set.findViewById(R.id.gesture_lock_view), "1478");
        App.until("the password set", set::isFinishing);

        ControlActivity control = App.start(ControlActivity.class, new Intent());
        App.click(control.findViewById(R.id.iv_lock));
        // After wrong attempt n the tip shows 5 − n tries left, so left runs from 4 down to 1. It
        // is copied into tries because the lambda needs an effectively final value.
        for (int left = 4; left >= 1; left--) {
            Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), "2589");
            int tries = left;
            TextView tip = Screen.awaitPopup("the refusal", R.id.text_tip);
            App.until("the tries left", () -> String.format(control.getString(R.string.error_gesture_lock_2), tries)
                    .contentEquals(tip.getText()));
        }
        // The fifth wrong attempt closes the pad instead of showing another count.
        Screen.draw(Screen.inPopup(R.id.gesture_lock_view), "2589");
        App.until("the pad to close", () -> Screen.inPopup(R.id.gesture_lock_view) == null);

        // The wait exceeds the 3 s spacing, so the next tap is not refused for being too soon.
        CarControlTest.wallClock(3100);
        App.click(control.findViewById(R.id.iv_lock));
        App.until("the lock-out", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("控车密码已锁定"));
        // 30 minutes on the server, a moment gone: whole minutes left, rounded down
        assertEquals(String.format(control.getString(R.string.control_locked_minutes), 29), ShadowToast.getTextOfLatestToast());
        // While control is locked, the tap opens no pad.
        assertEquals(null, Screen.inPopup(R.id.gesture_lock_view));
    }
}
