/*
 * Covers the message centre and push handling. A seeded car alert (category 0002) shows in the
 * Messages tab summary with a red point; opening its list shows the row, and a freshly started
 * MainActivity then shows the point gone. JPush broadcasts are sent to the app: an opened
 * notification must restart MainActivity with p = 3, an empty received one must pass without
 * error, and one carrying {"status":"0"} must update the stored check status. Other cases check
 * the chat page URL built from api.url and the current user, and show that a posted MessageEvent
 * reloads an open list.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.message.MessageDetailActivity;
import com.zalvitro.pi.ui.message.MessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.UserSession;

/** The message centre, a push opening it, and the customer-service chat page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        App.server();
    }

    /**
     * Finds the MessageFragment among MainActivity's fragments and returns its view; it fails with
     * an AssertionError instead of returning null when none is attached.
     */
    private static View messagesTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Messages tab");
    }

    @Test
    public void aCarAlertShowsOnTheTabAndInItsListWhichMarksItRead() throws Exception {
        Session.login("13900000581");
        // Category 0002 is the one whose summary fills tv_car_remind; the same code is passed as
        // the "message" extra when the list is opened directly below.
        StubServer.addRecord("messages", "{\"userId\":\"" + UserSession.getUserId() + "\",\"category\":\"0002\","
                + "\"title\":\"车辆防盗报警\",\"content\":\"您的车辆于停车场触发防盗报警\",\"pushTime\":\"2024-10-02 09:30:00\"}");
        MainActivity main = PointsTest.startMain();
        View tab = messagesTab(main);
        App.until("the car alert on the tab", () -> "车辆防盗报警".contentEquals(((TextView) tab.findViewById(R.id.tv_car_remind)).getText()));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.car_red_point).getVisibility());

        App.click(tab.findViewById(R.id.msg_car));
        MessageDetailActivity list = App.next(MessageDetailActivity.class);
        RecyclerView rows = list.findViewById(R.id.message_list);
        App.until("the alert in the list", () -> rows.getAdapter().getItemCount() > 0);
        // The list gets a layout pass so that row 0 exists as a child view to read its title from.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("车辆防盗报警", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_official_title)).getText().toString());

        App.settle(1000); // the list reports its records read
        // A new MainActivity reloads the tab summary, so car_red_point reflects the read marking
        // done by the opened list.
        View again = messagesTab(PointsTest.startMain());
        App.until("the tab's summary", () -> "车辆防盗报警".contentEquals(((TextView) again.findViewById(R.id.tv_car_remind)).getText()));
        assertEquals("the opened alert is read", View.GONE, again.findViewById(R.id.car_red_point).getVisibility());
    }

    @Test
    public void anOpenedPushBringsTheMessagesTab() throws Exception {
        Session.login("13900000582");
        PointsTest.startMain();
        // what the push service sends when the user taps its notification
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.zalvitro.pi").setPackage("com.zalvitro.pi"));
        // Lets the app's registered receiver handle the broadcast before the started activity is
        // read.
        App.idle();
        Intent next = App.nextIntent();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The receiver must restart MainActivity with p = 3; startMain uses p = 2 to land on the
        // My tab.
        assertEquals(3, next.getIntExtra("p", 0));
    }

    @Test
    public void theChatOpensTheServicePageOfThisMachine() throws Exception {
        Session.login("13900000591");
        MainActivity main = PointsTest.startMain();
        App.click(messagesTab(main).findViewById(R.id.msg_service));
        WebActivity web = App.next(WebActivity.class);
        App.until("the chat page", () -> AgreementTest.loadedUrl(web) != null);
        String url = AgreementTest.loadedUrl(web);
        // The expected prefix is api.url with every "api/" removed, so a base ending in /api/
        // becomes its root, followed by dmt/ChatClient/IndexNew?com=.
        assertTrue(url, url.startsWith(System.getProperty("api.url").replace("api/", "") + "dmt/ChatClient/IndexNew?com="));
        // Fetches the URL with Http.get to check that the stub server actually serves the chat
        // page there.
        assertTrue(Http.get(url).contains("在线客服"));
    }

    @Test
    public void theChatNamesTheUserSignedInNowNotAnEarlierOne() throws Exception {
        Session.login("13900000592");
        App.click(messagesTab(PointsTest.startMain()).findViewById(R.id.msg_service));
        App.next(WebActivity.class);
        // A second login without restarting the process; the next chat URL must carry this user's
        // id and name and not the first user's.
        Session.login("13900000593");
        App.click(messagesTab(PointsTest.startMain()).findViewById(R.id.msg_service));
        WebActivity web = App.next(WebActivity.class);
        App.until("the chat page", () -> AgreementTest.loadedUrl(web) != null);
        String url = AgreementTest.loadedUrl(web);
        // The id and name must sit between & separators, so a prefix of a longer value cannot
        // match.
        assertTrue(url, url.contains("&userId=" + UserSession.getUserId() + "&userName=" + UserSession.getLoginName() + "&"));
    }

    @Test
    public void aNewMessageWhileTheListIsOpenJoinsIt() throws Exception {
        Session.login("13900000583");
        String uid = UserSession.getUserId();
        StubServer.addRecord("messages", "{\"userId\":\"" + uid + "\",\"category\":\"0002\","
                + "\"title\":\"车辆防盗报警\",\"content\":\"您的车辆于停车场触发防盗报警\",\"pushTime\":\"2024-10-02 09:30:00\"}");
        MessageDetailActivity list = App.start(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("message", "0002"));
        RecyclerView rows = list.findViewById(R.id.message_list);
        // Exactly one row is expected before the second record is added, so the count of 2 below
        // can only come from the reload.
        App.until("the alert in the list", () -> rows.getAdapter().getItemCount() == 1);

        StubServer.addRecord("messages", "{\"userId\":\"" + uid + "\",\"category\":\"0002\","
                + "\"title\":\"电子围栏提醒\",\"content\":\"您的车辆当前位于电子围栏之外\",\"pushTime\":\"2024-10-03 09:30:00\"}");
        EventBus.getDefault().post(new MessageEvent(1)); // what a received push posts
        // The second record is already on the server, but the list shows it only after the
        // MessageEvent triggers a reload, taking the count from 1 to 2.
        App.until("both alerts in the list", () -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aReceivedPushWithoutPayloadIsTakenQuietly() throws Exception {
        Session.login("13900000584");
        PointsTest.startMain();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory("com.zalvitro.pi").setPackage("com.zalvitro.pi"));
        // The broadcast has no cn.jpush.android.EXTRA; the case passes when handling it throws
        // nothing.
        App.idle();
    }

    @Test
    public void aPushWithTheRealNameResultUpdatesTheStoredCheckStatus() throws Exception {
        Session.login("13900000585");
        PointsTest.startMain();
        assertEquals("1", UserSession.getCheckStatus());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory("com.zalvitro.pi").setPackage("com.zalvitro.pi")
                .putExtra("cn.jpush.android.EXTRA", "{\"status\":\"0\"}"));
        App.idle();
        // The payload's status "0" replaces the "1" stored at login.
        assertEquals("0", UserSession.getCheckStatus());
    }
}
