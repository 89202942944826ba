/*
 * Runs the 30-day sign-in gift flow against the stub server, from today's sign-in on the My tab to
 * the gift screen reached through the task centre. Each case logs in, seeds 29 earlier sign-ins
 * for that user, and taps sign-in, so today is the thirtieth day and the task centre's first box
 * becomes claimable. The first case draws a gift, picks the seeded address, confirms it and opens
 * the delivery steps. The second sets one gift's weight to 0 and checks the points picture and the
 * points name. Seeding needs the user id, so login always comes first.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterActivity;
import com.zalvitro.pi.ui.giftbox.GiftActivity;
import com.zalvitro.pi.ui.giftbox.GiftProgressActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ActivityTaskcenterBinding;
import unnamed.UserSession;

/** The 30-day sign-in gift box: drawn, sent to an address, and its delivery followed. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theThirtiethSignInOpensAGiftThatIsSentToAnAddress() throws Exception {
        // The login must come first: UserSession.getUserId() is read next, and every seeded record
        // is keyed by that id.
        Session.login("13900000441");
        String uid = UserSession.getUserId();
        signedInTheDaysBefore(uid);
        // Seeds one address owned by this user with isMain 1, so the address list later has a row
        // to tap.
        StubServer.addRecord("addresses", "{\"userId\":\"" + uid + "\",\"userName\":\"张三\",\"phone\":\"13900000441\","
                + "\"areaInfo\":\"北京市朝阳区\",\"detailInfo\":\"望京街1号\",\"isMain\":1}");

        MainActivity main = PointsTest.startMain();
        View my = PointsTest.myTab(main).getView();
        App.settle(500);
        App.click(my.findViewById(R.id.my_sign));
        // The sign-in counts as done once layoutThree becomes visible; with the 29 seeded days,
        // this is day thirty.
        App.until("signed in", () -> my.findViewById(R.id.layoutThree).getVisibility() == View.VISIBLE);
        App.click(my.findViewById(R.id.my_task_center));
        TaskCenterActivity center = App.next(TaskCenterActivity.class);
        ActivityTaskcenterBinding c = Session.binding(center);
        // tvGiftStatus1 turns to the claimable label only after the thirtieth sign-in, so this
        // wait also checks the day count.
        App.until("the 30-day box ready", () -> "可领取".contentEquals(c.tvGiftStatus1.getText()));
        // Checks the row's layout: the status text is a direct child of layoutGift1 and the
        // description a grandchild, so tapping layoutGift1 is tapping that row.
        assertTrue("the 30-day box's views in its row", c.tvGiftStatus1.getParent() == c.layoutGift1
                && c.tvGiftDesc1.getParent().getParent() == c.layoutGift1);
        App.click(c.layoutGift1);

        GiftActivity gift = App.next(GiftActivity.class);
        unnamed.ActivityGiftBinding g = Session.binding(gift);
        assertEquals("30天签到礼盒", g.giftTitleText.getText().toString());
        App.until("the gifts listed", () -> g.banner.getChildCount() > 0);
        // The single giftButton changes role through its label: draw, then choose address, then
        // view progress; each click below acts on whichever label it shows.
        App.until("the draw button", () -> "立即抽奖".contentEquals(g.giftButton.getText()));
        App.click(g.giftButton);
        App.until("the gift drawn", () -> "选择收货地址".contentEquals(g.giftButton.getText()));
        App.click(g.giftButton);

        AddressListActivity addresses = App.next(AddressListActivity.class);
        RecyclerView list = Windows.first(addresses.getWindow().getDecorView(), RecyclerView.class);
        App.until("the address", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView makes its row views only during layout, so an exact 1080×1920 measure and
        // layout pass is needed before rl_edite can be searched inside a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        App.click(Windows.search(list, R.id.rl_edite));
        // Windows.find is used here because the confirmation view is looked up by id with no
        // parent view given, unlike the searches inside the list.
        App.until("the confirmation", () -> Windows.find(R.id.views_tv_do_withdraw) != null);
        App.click(Windows.find(R.id.views_tv_do_withdraw));
        // Confirming the address is expected to finish AddressListActivity, which returns to the
        // gift screen whose binding g is still held.
        assertTrue(addresses.isFinishing());

        // The gift screen's button shows the progress label only after the chosen address has been
        // sent.
        App.until("the address sent", () -> "查看进度".contentEquals(g.giftButton.getText()));
        App.click(g.giftButton);
        GiftProgressActivity progress = App.next(GiftProgressActivity.class);
        RecyclerView steps = Windows.first(progress.getWindow().getDecorView(), RecyclerView.class);
        App.until("the delivery steps", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        assertTrue(steps.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void aBoxThatGivesPointsShowsThem() throws Exception {
        Session.login("13900000442");
        String uid = UserSession.getUserId();
        signedInTheDaysBefore(uid);
        // the 30-day box gives only its 50 points
        assertTrue(StubServer.updateRecord("signGifts", "2", "{\"weight\":0}"));

        MainActivity main = PointsTest.startMain();
        View my = PointsTest.myTab(main).getView();
        App.settle(500);
        App.click(my.findViewById(R.id.my_sign));
        App.until("signed in", () -> my.findViewById(R.id.layoutThree).getVisibility() == View.VISIBLE);
        App.click(my.findViewById(R.id.my_task_center));
        ActivityTaskcenterBinding c = Session.binding(App.next(TaskCenterActivity.class));
        App.until("the 30-day box ready", () -> "可领取".contentEquals(c.tvGiftStatus1.getText()));
        App.click(c.layoutGift1);

        unnamed.ActivityGiftBinding g = Session.binding(App.next(GiftActivity.class));
        App.until("the gifts listed", () -> g.banner.getChildCount() > 0);
        App.until("the draw button", () -> "立即抽奖".contentEquals(g.giftButton.getText()));
        App.click(g.giftButton);
        App.until("the gift drawn", () -> "选择收货地址".contentEquals(g.giftButton.getText()));
        App.settle(500);
        assertEquals(View.VISIBLE, g.goldImage.getVisibility());
        assertTrue(g.giftNameText.getText().toString(), g.giftNameText.getText().toString().startsWith("50"));
    }

    /** The 29 days before today, each signed in (the passing of time). */
    private static void signedInTheDaysBefore(String uid) {
        // Each pass moves the calendar back one day before formatting it, so the records cover
        // yesterday back to 29 days ago and leave today for the tap; Calendar.add rolls over month
        // and year ends.
        Calendar day = Calendar.getInstance(Locale.CHINA);
        for (int i = 0; i < 29; i++) {
            day.add(Calendar.DAY_OF_MONTH, -1);
            StubServer.addRecord("signs", "{\"userId\":\"" + uid + "\",\"date\":\""
                    + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()) + "\",\"reissue\":0}");
        }
    }
}
