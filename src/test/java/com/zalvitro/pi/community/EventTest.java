package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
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

import unnamed.YudoDayBinding3;

/** J53 and J54: an owner signs up for an event and sees the sign-ups; he votes in a vote event. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventTest {

    @Before
    public void setUp() {
        Ui.fresh();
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
        MainActivity main = events();
        Ui.tapRow(Ui.await(main, "湄洲岛自驾之旅"));
        YudoDayActivity event = App.next(YudoDayActivity.class);
        YudoDayBinding3 binding = (YudoDayBinding3) event.binding;
        App.until("the sign-up button", () -> "立即报名".contentEquals(binding.lunarText.getText()) && binding.lunarText.isEnabled());

        App.click(binding.lunarText);
        App.until("signed up", () -> "已报名".contentEquals(binding.lunarText.getText()));
        Ui.scrollTo(event, "1人已报名");

        // the sign-ups row opens the list of everyone who signed up
        View signUps = binding.frameContent.getChildAt(0);
        Ui.tap(Ui.first(signUps, android.widget.TextView.class));
        SignUpUserActivity users = App.next(SignUpUserActivity.class);
        Ui.await(users, "π车主小林");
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
