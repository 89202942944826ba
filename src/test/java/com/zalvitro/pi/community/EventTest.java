package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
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

import unnamed.YudoDayBinding3;

/** J53 and J54: an owner signs up for an event and sees the sign-ups; he votes in a vote event. */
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
        YudoDayBinding3 binding = (YudoDayBinding3) event.binding;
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
        Ui.scrollTo(users, "π车主小林");
    }

    @Test
    public void voteForAColour() {
        MainActivity main = events();
        Ui.tapRow(Ui.await(main, "你最喜欢的车身颜色"));
        VoteActivity vote = App.next(VoteActivity.class);
        Ui.await(vote, "你最喜欢的车身颜色");
        MatchSupportProgressBar options = vote.binding.matchProgress;
        App.until("the options", () -> options.isShown() && options.getHeight() > 0);

        // a finger on the first option chooses it, the vote button sends the choice
        long t = SystemClock.uptimeMillis();
        options.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, options.getWidth() / 2f, options.getPaddingTop() + 5, 0));
        options.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, options.getWidth() / 2f, options.getPaddingTop() + 5, 0));
        App.idle();
        assertEquals("投票", vote.binding.label15.getText().toString());
        App.click(vote.binding.label15);
        App.until("the vote counted", () -> "已投票".contentEquals(vote.binding.label15.getText()));
    }
}
