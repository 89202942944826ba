/*
 * Covers the invite screens. From the My tab's invite entry, the first case opens the first level,
 * reads the invitation link from the view model, and has a second phone accept it through the web
 * form and register. It then reopens the level, checks that the reward button appears, and taps it
 * to show the popup. The second case trims the loaded levels to three and checks that the fourth
 * gate gets no data. firstLevel pauses Choreographer frames, and the @After method resumes them so
 * the pause does not carry into the next case.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.util.ArrayList;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.invite.InviteDetailedActivity;
import com.zalvitro.pi.ui.invite.InviteGateActivity;
import com.zalvitro.pi.ui.invite.InviteViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.ActivityInviteGiftBinding;
import unnamed.ActivityInviteGateBinding;

/** A friend invited with the shared link registers; the first level's reward is then claimed. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        App.server();
    }

    @After
    public void framesAsBefore() {
        // Resumes the frames paused in firstLevel; otherwise the paused state would remain for
        // whatever runs next.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Opens the first level through gate round1 and returns the new InviteDetailedActivity. It is
     * called twice in the first case, and the second call after finish() gives a fresh screen that
     * loads the level's state again.
     */
    private static InviteDetailedActivity firstLevel(InviteGateActivity gates) {
        ActivityInviteGateBinding g = Session.binding(gates);
        App.settle(500);
        // the level page's clouds drift for ever: its frames come with the passing of time, as on a device, not
        // back to back while the looper idles
        ShadowChoreographer.setPaused(true);
        App.click(g.round1.getRoot());
        return App.next(InviteDetailedActivity.class);
    }

    @Test
    public void aRegisteredFriendLetsTheFirstRewardBeClaimed() throws Exception {
        Session.login("13900000451");
        MainActivity main = PointsTest.startMain();
        App.click(PointsTest.myTab(main).getView().findViewById(R.id.my_invite));
        InviteGateActivity gates = App.next(InviteGateActivity.class);

        InviteDetailedActivity level = firstLevel(gates);
        ActivityInviteGiftBinding d = Session.binding(level);
        App.until("the level, not reached", () -> "未达成".contentEquals(d.inviteButton.getText()));
        InviteViewModel model = Session.viewModel(level);
        // The link arrives through the view model's linkData, so the wait is on that field and not
        // on a view.
        App.until("the invitation link", () -> model.linkData.get() != null);
        String link = model.linkData.get().getInvitation_link();

        // the friend opens the link, leaves a phone number on the page, then registers
        String code = link.substring(link.indexOf("code=") + 5);
        // The code is the text after the first "code=" in the link; a link ending in ?code=AB12
        // gives AB12, which is posted with the friend's phone.
        Session.form("invitation/accept", "code=" + code + "&phone=13900000452");
        // Registers the same phone the accept form named, through the SMS-code login that
        // Session.register drives over HTTP.
        Session.register("13900000452");

        level.finish();
        level = firstLevel(gates);
        ActivityInviteGiftBinding again = Session.binding(level);
        App.until("the reward ready", () -> "领取奖励".contentEquals(again.inviteButton.getText()));
        App.click(again.inviteButton);
        App.until("the reward popup", () -> Windows.find(R.id.mGiftContent) != null);
        assertNotNull(Windows.find(R.id.mGiftContent));
        assertEquals(View.VISIBLE, Windows.find(R.id.mGiftContent).getVisibility());
    }

    @Test
    public void fewerLevelsThanGatesLeaveTheLastGatesEmpty() throws Exception {
        Session.login("13900000453");
        MainActivity main = PointsTest.startMain();
        App.click(PointsTest.myTab(main).getView().findViewById(R.id.my_invite));
        InviteGateActivity gates = App.next(InviteGateActivity.class);
        InviteViewModel model = Session.viewModel(gates);
        App.until("the levels", () -> model.gateList.get() != null);

        // A new list holding the first three levels replaces the loaded one; subList alone is a
        // view backed by the old list.
        model.gateList.set(new ArrayList<>(model.gateList.get().subList(0, 3)));
        App.idle();
        ActivityInviteGateBinding g = Session.binding(gates);
        assertNotNull(g.round3.getData());
        // round3 is bound to the third level, and round4 gets null because the list has no fourth
        // level.
        assertNull(g.round4.getData());
    }
}
