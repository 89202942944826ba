/*
 * Tests scheduled charging on OrderChargeTimeActivity for the owner who is logged in by setUp. The
 * toggle is turned on, a start time and a duration are picked on wheel pickers, and the schedule
 * is saved from the title bar's right text. A complete schedule finishes the screen with the
 * success toast. Saving with only the toggle on keeps the screen open and shows the required-time
 * toast.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.charge.OrderChargeTimeActivity;
import com.zalvitro.pi.views.wheelpick.WheelPickView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Scheduled charging: a start time and a duration for the owner's car. */
@RunWith(RobolectricTestRunner.class)
public class ChargeScheduleTest {

    @Before
    public void setUp() {
        App.server();
        Account.login(CarControlTest.OWNER);
    }

    /**
     * The title bar's right text view acts as the save button.
     */
    private static void save(OrderChargeTimeActivity screen) {
        App.click(((CommonTitleBar) screen.findViewById(R.id.title_bar)).getRightTextView());
    }

    @Test
    public void aScheduleWithStartAndDurationIsSet() {
        OrderChargeTimeActivity screen = App.start(OrderChargeTimeActivity.class, new Intent());
        // The toggle is turned on first; the time rows and the required-time check apply to that
        // state.
        App.click(screen.findViewById(R.id.toggle));

        App.click(screen.findViewById(R.id.rl_begin));
        WheelPickView day = Screen.await("the start time picker", R.id.wheelView1);
        day.setCurrentItem(1); // 明天
        ((WheelPickView) Windows.find(R.id.wheelView2)).setCurrentItem(23);
        ((WheelPickView) Windows.find(R.id.wheelView3)).setCurrentItem(30);
        // Each picker is confirmed through its own confirm view before the next row is opened.
        App.click(Windows.find(R.id.confirm));

        App.click(screen.findViewById(R.id.rl_time));
        Screen.<WheelPickView>await("the duration picker", R.id.wheelView).setCurrentItem(3); // 2小时
        App.click(Windows.find(R.id.confirm));

        save(screen);
        // The wait covers the request to the server; the screen finishes only after the schedule
        // has been accepted.
        App.until("the schedule set", screen::isFinishing);
        assertEquals(screen.getString(R.string.charge_appoint_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScheduleWithoutItsTimesIsRefused() {
        OrderChargeTimeActivity screen = App.start(OrderChargeTimeActivity.class, new Intent());
        App.click(screen.findViewById(R.id.toggle));
        save(screen);
        // The toast is checked without any wait, so the refusal comes from the screen itself
        // before any request.
        assertEquals(screen.getString(R.string.charge_time_required), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }
}
