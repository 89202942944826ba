/*
 * Tests setting and changing the control password on ModifyGestureActivity, opened by pad with the
 * extras the security settings use. With x set to 2 a new pattern must be drawn twice alike; with
 * x set to 3 the old pattern is checked first, and then a new one is drawn twice. Both flows
 * finish with RESULT_OK, and setting a password is recorded in UserSession.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** Setting and changing the control password, as the security settings open the pad. */
@RunWith(RobolectricTestRunner.class)
public class ControlPasswordTest {
    static final String PHONE = "13900000023";

    @Before
    public void setUp() {
        App.server();
        Account.login(PHONE);
    }

    /**
     * steps goes into the x extra: 2 sets a new password, and 3 changes an existing one by
     * checking the old pattern first.
     */
    private static ModifyGestureActivity pad(int steps) {
        return App.start(ModifyGestureActivity.class, new Intent()
                .putExtra("a", UserSession.getLoginPhone()).putExtra("x", steps).putExtra("y", 1));
    }

    private static void draw(Activity screen, String digits) {
        Screen.draw(screen.findViewById(R.id.gesture_lock_view), digits);
    }

    @Test
    public void aPasswordIsSetTwiceAlikeThenChangedOnlyAfterTheOldOne() {
        ModifyGestureActivity set = pad(2);
        TextView hint = set.findViewById(R.id.gesture_hint);

        // Three points are too short and give the length error. Then 1236 followed by 1239 is a
        // mismatch. Only 1236 drawn twice finishes the screen.
        draw(set, "123");
        assertEquals(set.getString(R.string.failed_gesture_length_error), hint.getText().toString());
        draw(set, "1236");
        draw(set, "1239");
        assertEquals(set.getString(R.string.failed_gesture_not_same), hint.getText().toString());
        draw(set, "1236");
        draw(set, "1236");
        App.until("the password set", set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Once set, the password is also recorded in the local session.
        assertTrue(UserSession.hasGesture());

        ModifyGestureActivity change = pad(3);
        TextView changeHint = change.findViewById(R.id.gesture_hint);
        draw(change, "7896");
        App.until("the old password refused", () -> changeHint.isShown());
        // A wrong old pattern leaves 4 tries, and the hint shows that count.
        assertEquals(change.getString(R.string.gesture_no_match, 4), changeHint.getText().toString());
        draw(change, "1236");
        // Once the old pattern is accepted, the subtitle returns to the first stage, where the new
        // pattern is drawn twice.
        App.until("the old password accepted", () -> change.getString(R.string.gesture_first_stage)
                .contentEquals(((TextView) change.findViewById(R.id.gesture_subtitle)).getText()));
        draw(change, "3698");
        draw(change, "3698");
        App.until("the password changed", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }
}
