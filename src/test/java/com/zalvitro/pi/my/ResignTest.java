/*
 * Covers making up a missed day in the sign-in calendar opened from the task centre's title bar.
 * The first case starts with two cards, makes up yesterday, sees the cards drop to one, and then
 * finds a balance of 5 in My Points. The second case seeds two cards spent today, so yesterday's
 * cell leaves the button plain and disabled. openResign stores the task centre binding in center,
 * which the first case later uses to reach My Points.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.mypoints.MyPointsActivity;
import com.zalvitro.pi.ui.account.taskcenter.ResignActivity;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ActivityResignBinding;
import unnamed.ActivityMypointsBinding;
import unnamed.ActivityTaskcenterBinding;
import unnamed.UserSession;

/** A missed day of the sign-in calendar is made up with a card from the task centre. */
@RunWith(RobolectricTestRunner.class)
public class ResignTest {
    /**
     * Set by openResign; it is read only after that call.
     */
    private ActivityTaskcenterBinding center;

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void aMissedDayMadeUpWithACardIsSignedAndEarnsPoints() {
        Session.login("13900000433");
        ActivityResignBinding resign = openResign();
        // Two cards are shown before any is used.
        App.until("the calendar", () -> "补签卡：2张".contentEquals(resign.reissueCardText.getText()));

        App.click(cell(resign, yesterday()));
        assertEquals("使用补签卡", resign.signButton.getText().toString());
        App.click(resign.signButton);
        App.until("the day made up", () -> "已签到".contentEquals(resign.signButton.getText()));
        // Using one card takes the count from 2 to 1.
        assertEquals("补签卡：1张", resign.reissueCardText.getText().toString());

        App.click(center.layoutMyPoints);
        ActivityMypointsBinding points = Session.binding(App.next(MyPointsActivity.class));
        App.until("the balance", () -> points.pointTotalText.getText().length() > 0);
        // Expects a balance of 5 after the one made-up day.
        assertEquals("5", points.pointTotalText.getText().toString());
    }

    @Test
    public void withNoCardsLeftAMissedDayCannotBeMadeUp() {
        Session.login("13900000434");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        // Two records on 2000-01-01 and 2000-01-02 (i + 1 as a single digit) are marked reissue 1
        // with reissuedOn set to today, so they count against this month's cards while lying far
        // outside the calendar shown.
        for (int i = 0; i < 2; i++) { // this month's two cards already spent
            StubServer.addRecord("signs", "{\"userId\":\"" + UserSession.getUserId() + "\",\"date\":\"2000-01-0" + (i + 1)
                    + "\",\"reissue\":1,\"reissuedOn\":\"" + today + "\"}");
        }
        ActivityResignBinding resign = openResign();
        App.until("the calendar", () -> "补签卡：0张".contentEquals(resign.reissueCardText.getText()));

        App.click(cell(resign, yesterday()));
        // With no cards left, the button keeps its plain label and is disabled.
        assertEquals("补签", resign.signButton.getText().toString());
        assertFalse(resign.signButton.isEnabled());
    }

    /** My tab → task centre → its title bar's 补签. */
    private ActivityResignBinding openResign() {
        MainActivity main = PointsTest.startMain();
        View my = PointsTest.myTab(main).getView();
        App.settle(500);
        App.click(my.findViewById(R.id.my_task_center));
        TaskCenterActivity taskCenter = App.next(TaskCenterActivity.class);
        center = Session.binding(taskCenter);
        // The resign screen is reached through the right_text view inside the title bar's custom
        // right view.
        App.click(center.titleBar.getRightCustomView().findViewById(R.id.right_text));
        return Session.binding(App.next(ResignActivity.class));
    }

    /** Yesterday as the calendar labels a day. */
    private static String yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // This pattern matches the labels the calendar adapter returns for its days, so cell can
        // compare them as strings.
        return new SimpleDateFormat("yyyy年MM月dd", Locale.CHINA).format(day.getTime());
    }

    /** The tappable calendar cell of that day, on whichever month page shows it. */
    private static View cell(ActivityResignBinding resign, String label) {
        ViewPager pager = resign.signPager; // laid out tall enough for every week of a month
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 4000);
        // Every page the pager has created is searched, because yesterday may be on the previous
        // month's page.
        for (int page = 0; page < pager.getChildCount(); page++) {
            GridView grid = pager.getChildAt(page).findViewById(R.id.date_grid);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                // Grid child i stands for adapter position getFirstVisiblePosition() + i. A cell
                // whose label matches but which is not clickable is passed over.
                if (label.equals(grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i)) && cell.isClickable()) {
                    return cell;
                }
            }
        }
        // Fails with the label when no created page has a clickable cell for that day.
        throw new AssertionError("no tappable day " + label);
    }
}
