package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.setting.FeedbackActivity;
import com.zalvitro.pi.ui.account.setting.SettingActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.FeedbackBinding;
import unnamed.SettingBinding;

/** J63 and J62: the My tab's settings, and feedback sent from them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static FeedbackActivity openFeedback() throws Exception {
        Session.login("13900000632");
        MainActivity main = PointsTest.startMain();
        View my = PointsTest.myTab(main).getView();
        App.click(my.findViewById(R.id.layoutTwo)); // the settings icon
        SettingActivity settings = App.next(SettingActivity.class);
        SettingBinding b = Session.binding(settings);
        assertNotEquals("", b.firstLabel.getText().toString()); // the cache size
        App.click(b.thirdItemLayout);
        return App.next(FeedbackActivity.class);
    }

    @Test
    public void feedbackWithTextIsSentAndThanked() throws Exception {
        FeedbackActivity feedback = openFeedback();
        FeedbackBinding b = Session.binding(feedback);
        b.feedbackInput.setText("签到后积分没有马上刷新");
        assertEquals("11", b.countText.getText().toString());
        App.click(b.titleBar.getRightTextView());
        App.until("the thank-you view", () -> b.imageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.contentLayout.getVisibility());
    }

    @Test
    public void feedbackWithEmptyTextIsNotSent() throws Exception {
        FeedbackActivity feedback = openFeedback();
        FeedbackBinding b = Session.binding(feedback);
        App.click(b.titleBar.getRightTextView());
        App.settle(1000);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        assertEquals(View.GONE, b.imageLayout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
