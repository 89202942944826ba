package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.giftbox.GiftProgressActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.SignUpUserActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.vote.VoteActivity;
import com.zalvitro.pi.views.MatchSupportProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import unnamed.ActivityYudoDayBinding;

/**
 * An owner signs up for an event and sees the sign-ups; a winner of an event's prize gives the address it
 * is sent to; he votes in a vote event, and in a vote with a lottery, where he draws a prize and gives its address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static MainActivity events() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(3).select();
        App.idle();
        return main;
    }

    @Test
    public void signUpForAnEventAndSeeTheSignUps() {
        // seven owners have signed up already: with the eighth the row shows six avatars and "more"
        List<String> signed = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            signed.add(StubServer.addRecord("users", "{\"nickName\":\"车友" + i + "\",\"headImage\":\"\"}"));
        }
        StubServer.updateRecord("events", "1", "{\"_signed\":" + new Gson().toJson(signed) + "}");

        MainActivity main = events();
        Ui.tapRow(Ui.await(main, "湄洲岛自驾之旅"));
        YudoDayActivity event = App.next(YudoDayActivity.class);
        ActivityYudoDayBinding binding = (ActivityYudoDayBinding) event.binding;
        Ui.await(event, "距离报名截止还有");
        assertEquals("立即报名", binding.lunarText.getText().toString());

        App.click(binding.lunarText);
        App.until("signed up", () -> "已报名".contentEquals(binding.lunarText.getText()));
        Ui.scrollTo(event, "8人已报名");

        // "more" at the end of the avatars opens the list of everyone who signed up
        ViewGroup avatars = binding.frameContent.findViewById(R.id.llContent);
        assertEquals(7, avatars.getChildCount());
        App.click(avatars.getChildAt(6));
        SignUpUserActivity users = App.next(SignUpUserActivity.class);
        TextView follow = Ui.row(Ui.scrollTo(users, "车友1")).findViewById(R.id.attentionTv);
        assertEquals("关注", follow.getText().toString());
        assertTrue("关注 can be read", Views.contrast(follow) > 2);
        Ui.scrollTo(users, "π车主小林");
    }

    @Test
    public void voteForAColour() {
        MainActivity main = events();
        Ui.tapRow(Ui.await(main, "你最喜欢的车身颜色"));
        VoteActivity vote = App.next(VoteActivity.class);
        Ui.await(vote, "你最喜欢的车身颜色");

        // a finger on the first option chooses it, the vote button sends the choice
        tapFirstOption(vote);
        assertEquals("投票", vote.binding.label15.getText().toString());
        App.click(vote.binding.label15);
        App.until("the vote counted", () -> "已投票".contentEquals(vote.binding.label15.getText()));
    }

    private static void tapFirstOption(VoteActivity vote) {
        MatchSupportProgressBar options = vote.binding.matchProgress;
        App.until("the options", () -> options.isShown() && options.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        options.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, options.getWidth() / 2f, options.getPaddingTop() + 5, 0));
        options.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, options.getWidth() / 2f, options.getPaddingTop() + 5, 0));
        App.idle();
    }

    @Test
    public void aSingleChoiceVoteDrawsItsPrizeAndShowsTheWinners() {
        // a single-choice vote whose prize, sent to an address, is drawn among the voters; an owner has won one already
        String id = StubServer.addRecord("events", "{\"eventName\":\"最想要的新功能\",\"coverUrl\":\"\",\"eventType\":2,\"eventAddress\":\"\","
                + "\"eventStartTime\":\"2024-01-01 00:00:00\",\"eventEndTime\":\"2099-12-31 23:59:59\",\"eventGate\":0,\"eventDetail\":\"投票即可抽奖\","
                + "\"createTime\":\"2024-07-02 10:00:00\",\"sponsor\":\"官方\",\"resType\":1,\"linkType\":1,\"linkUrl\":\"\",\"voteType\":1,"
                + "\"maxSelectNum\":1,\"prizeSender\":2,\"missWeight\":0,\"_signed\":[],\"voteOptions\":[{\"id\":41,\"content\":\"自动泊车\",\"_voters\":[\"2\"]},"
                + "{\"id\":42,\"content\":\"哨兵模式\",\"_voters\":[]}],\"prizes\":[{\"id\":\"51\",\"prizeTitle\":\"车载香薰\",\"prizeImg\":\"\","
                + "\"prizeIntro\":\"三种香型\",\"prizeType\":0,\"weight\":1,\"stock\":5,\"prizeSender\":2}]}");
        StubServer.addRecord("giftOrders", "{\"userId\":\"2\",\"eventId\":\"" + id + "\",\"orderId\":\"G2024070201\",\"prizeType\":0,"
                + "\"prizeTitle\":\"车载香薰\",\"prizeSender\":2,\"giftId\":\"51\",\"isRead\":1,\"isFillAddress\":1,\"createTime\":\"2024-07-03 10:00:00\"}");
        StubServer.addRecord("addresses", "{\"userId\":\"1\",\"userName\":\"林一\",\"phone\":\"13800000001\","
                + "\"areaInfo\":\"福建省福州市鼓楼区\",\"detailInfo\":\"五四路88号\",\"isMain\":0}");
        MainActivity main = events();
        Ui.tapRow(Ui.scrollTo(main, "最想要的新功能"));
        VoteActivity vote = App.next(VoteActivity.class);
        Ui.await(vote, "单选");

        // a tap on an option votes; the scratch card shows the prize he drew
        tapFirstOption(vote);
        App.until("the scratch card", () -> App.find(R.id.rubber_view) != null && App.find(R.id.rubber_view).isShown());
        assertEquals("车载香薰", ((TextView) App.find(R.id.goods_title)).getText().toString());
        vote.finish();
        App.idle();

        // opened again: the winners with their numbers, and his prize asks for the address
        Ui.tapRow(Ui.scrollTo(main, "最想要的新功能"));
        VoteActivity again = App.next(VoteActivity.class);
        Ui.await(again, "NO2");
        assertNotNull(Ui.text(again, "NO1"));
        App.until("the prize", () -> again.binding.label1.isShown() && "填写地址".contentEquals(again.binding.label1.getText()));
        App.click(again.binding.label1);
        chooseAddress("五四路88号");

        // the address sent for his prize, its progress shows it
        App.until("the address sent", () -> "查看进度".contentEquals(again.binding.label1.getText()));
        App.settle(500);
        App.click(again.binding.label1);
        assertNotNull(Ui.text(deliverySteps(App.next(GiftProgressActivity.class)), "五四路88号"));
    }

    /** Picks the saved address with this street on the address list the prize opened, and confirms it. */
    private static AddressListActivity chooseAddress(String street) {
        AddressListActivity addresses = App.next(AddressListActivity.class);
        RecyclerView list = Windows.first(addresses.getWindow().getDecorView(), RecyclerView.class);
        App.until("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        App.click(Windows.search(Ui.row(Ui.text(list, street)), R.id.rl_edite));
        App.until("the confirmation", () -> Windows.find(R.id.views_tv_do_withdraw) != null);
        App.click(Windows.find(R.id.views_tv_do_withdraw));
        return addresses;
    }

    /** The gift's delivery steps, laid out. */
    private static RecyclerView deliverySteps(GiftProgressActivity progress) {
        RecyclerView steps = Windows.first(progress.getWindow().getDecorView(), RecyclerView.class);
        App.until("the delivery steps", () -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 1080, 1920);
        return steps;
    }

    @Test
    public void aWinnerGivesTheAddressForHisPrizeAndFollowsItsDelivery() {
        // an ended event he took part in, whose prize the organiser gave him, and his saved address
        String event = StubServer.addRecord("events", "{\"eventName\":\"平潭环岛骑行\",\"coverUrl\":\"\",\"eventType\":1,\"eventAddress\":\"平潭岛\","
                + "\"eventStartTime\":\"2024-09-01 08:00:00\",\"eventEndTime\":\"2024-09-30 18:00:00\",\"eventGate\":0,\"eventIntro\":\"环岛一圈\","
                + "\"eventDetail\":\"\",\"eventTips\":\"\",\"createTime\":\"2024-08-01 10:00:00\",\"sponsor\":\"官方\",\"resType\":1,"
                + "\"linkType\":1,\"linkUrl\":\"\",\"voteType\":0,\"prizeSender\":1,\"winnerListNotice\":\"获奖名单已公布\",\"voteOptions\":[],"
                + "\"prizes\":[],\"_signed\":[\"1\"]}");
        StubServer.addRecord("giftOrders", "{\"userId\":\"1\",\"eventId\":\"" + event + "\",\"orderId\":\"G2024100601\",\"prizeType\":0,"
                + "\"prizeTitle\":\"定制车模\",\"prizeIntro\":\"1:43 π3 车模\",\"prizeImg\":\"\",\"prizeSender\":1,\"giftId\":\"11\","
                + "\"isRead\":0,\"isFillAddress\":0,\"createTime\":\"2024-10-06 10:00:00\",\"source\":\"event\"}");
        StubServer.addRecord("addresses", "{\"userId\":\"1\",\"userName\":\"林一\",\"phone\":\"13800000001\","
                + "\"areaInfo\":\"福建省莆田市城厢区\",\"detailInfo\":\"文献西路1号\",\"isMain\":1}");
        MainActivity main = events();
        Ui.tapRow(Ui.scrollTo(main, "平潭环岛骑行"));
        YudoDayActivity detail = App.next(YudoDayActivity.class);
        ActivityYudoDayBinding binding = (ActivityYudoDayBinding) detail.binding;

        // the prize notice asks for an address
        App.until("the prize notice", () -> App.find(R.id.confirm_btn) != null && App.find(R.id.confirm_btn).isShown());
        Ui.await("定制车模");
        App.click(App.find(R.id.confirm_btn));
        assertTrue(chooseAddress("文献西路1号").isFinishing());

        // sent for this prize, the event offers to follow its delivery
        App.until("the address sent", () -> "查看进度".contentEquals(binding.hourText.getText()));
        App.settle(500);
        App.click(binding.hourText);
        GiftProgressActivity progress = App.next(GiftProgressActivity.class);
        assertEquals("G2024100601", progress.getIntent().getStringExtra("order_id"));
        RecyclerView steps = deliverySteps(progress);
        assertNotNull(Ui.text(steps, "文献西路1号"));
    }

    @Test
    public void anEndedEventWhoseOrganiserListsNoPrizeOpens() {
        // an ended event whose prizes the organiser gives out, with none listed
        StubServer.addRecord("events", "{\"eventName\":\"莆田夜跑\",\"coverUrl\":\"\",\"eventType\":1,\"eventAddress\":\"莆田\","
                + "\"eventStartTime\":\"2024-05-01 19:00:00\",\"eventEndTime\":\"2024-05-01 22:00:00\",\"eventGate\":0,\"eventIntro\":\"绕城夜跑十公里\","
                + "\"eventDetail\":\"\",\"eventTips\":\"\",\"createTime\":\"2024-04-01 10:00:00\",\"sponsor\":\"官方\",\"resType\":1,"
                + "\"linkType\":1,\"linkUrl\":\"\",\"voteType\":0,\"prizeSender\":3,\"voteOptions\":[],\"prizes\":[],\"_signed\":[]}");
        MainActivity main = events();
        Ui.tapRow(Ui.scrollTo(main, "莆田夜跑"));
        YudoDayActivity detail = App.next(YudoDayActivity.class);
        ActivityYudoDayBinding binding = (ActivityYudoDayBinding) detail.binding;
        App.until("the event's details", () -> "绕城夜跑十公里".contentEquals(binding.festivalText.getText()));
        App.settle(500);
        assertFalse("no prize area", binding.frameTop.isShown());
        android.content.Intent next = App.nextIntent();
        assertTrue("no crash screen", next == null || !next.getComponent().getClassName().endsWith("DefaultErrorActivity"));
    }

    @Test
    public void anEndedVoteWhoseOrganiserListsNoPrizeOpens() {
        // an ended vote whose prizes the organiser gives out, with none listed
        StubServer.addRecord("events", "{\"eventName\":\"春季车色投票\",\"coverUrl\":\"\",\"eventType\":2,\"eventAddress\":\"\","
                + "\"eventStartTime\":\"2024-03-01 00:00:00\",\"eventEndTime\":\"2024-03-31 23:59:59\",\"eventGate\":0,\"eventDetail\":\"选出春季人气色\","
                + "\"createTime\":\"2024-02-01 10:00:00\",\"sponsor\":\"官方\",\"resType\":1,\"linkType\":1,\"linkUrl\":\"\",\"voteType\":1,"
                + "\"maxSelectNum\":1,\"prizeSender\":3,\"_signed\":[],\"voteOptions\":[{\"id\":71,\"content\":\"樱花粉\",\"_voters\":[]}],\"prizes\":[]}");
        MainActivity main = events();
        Ui.tapRow(Ui.scrollTo(main, "春季车色投票"));
        VoteActivity vote = App.next(VoteActivity.class);
        Ui.await(vote, "选出春季人气色");
        // the event is shown to its end: the bar that shows on scrolling up names it
        assertEquals("春季车色投票", vote.binding.label16.getText().toString());
    }

    @Test
    public void aSignedUpOwnerDrawsTheEventsPrize() {
        // an event whose one prize is drawn by lot among those who signed up; he has signed up
        StubServer.addRecord("events", "{\"eventName\":\"车友抽奖日\",\"coverUrl\":\"\",\"eventType\":1,\"eventAddress\":\"福州\","
                + "\"eventStartTime\":\"2024-01-01 00:00:00\",\"eventEndTime\":\"2099-12-31 23:59:59\",\"eventGate\":0,\"eventIntro\":\"报名即可抽奖\","
                + "\"eventDetail\":\"\",\"eventTips\":\"\",\"createTime\":\"2024-07-01 10:00:00\",\"sponsor\":\"官方\",\"resType\":1,\"linkType\":1,"
                + "\"linkUrl\":\"\",\"voteType\":0,\"prizeSender\":2,\"voteOptions\":[],\"missWeight\":0,\"_signed\":[\"1\"],\"prizes\":[{\"id\":\"31\","
                + "\"prizeTitle\":\"车载冰箱\",\"prizeImg\":\"\",\"prizeIntro\":\"8L 冷暖两用\",\"prizeType\":0,\"weight\":1,\"stock\":1,\"prizeSender\":2}]}");
        MainActivity main = events();
        Ui.tapRow(Ui.scrollTo(main, "车友抽奖日"));
        YudoDayActivity detail = App.next(YudoDayActivity.class);

        // the screen asks for his draw and shows the scratch card with what he won
        App.until("the scratch card", () -> App.find(R.id.rubber_view) != null && App.find(R.id.rubber_view).isShown());
        assertEquals("车载冰箱", ((TextView) App.find(R.id.goods_title)).getText().toString());
        detail.finish();
        App.idle();

        // opened again, the event shows the prize the server recorded for him
        Ui.tapRow(Ui.scrollTo(main, "车友抽奖日"));
        ActivityYudoDayBinding again = (ActivityYudoDayBinding) App.next(YudoDayActivity.class).binding;
        App.until("the prize won", () -> again.frameTop.isShown() && "车载冰箱".contentEquals(again.solarText.getText()));
        assertEquals("填写地址", again.dateText.getText().toString());
    }
}
