/*
 * Drives the feedback screen reached from the My tab's settings. openFeedback logs in, opens the
 * main screen and walks from settings to feedback. Each test then fills in the form or leaves it
 * empty, and checks both the screen and the feedback records the server kept. The stored record is
 * matched by the logged-in user's id.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.ui.account.setting.FeedbackActivity;
import com.zalvitro.pi.ui.account.setting.SettingActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivitySettingBinding;
import unnamed.UserSession;

/** The My tab's settings, and feedback sent from them. */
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
        ActivitySettingBinding b = Session.binding(settings);
        assertNotEquals("", b.firstLabel.getText().toString()); // the cache size
        App.click(b.thirdItemLayout);
        return App.next(FeedbackActivity.class);
    }

    @Test
    public void feedbackWithTextAndTwoPicturesIsSentAndThanked() throws Exception {
        FeedbackActivity feedback = openFeedback();
        ActivityFeedbackBinding b = Session.binding(feedback);
        b.feedbackInput.setText("签到后积分没有马上刷新");
        // The counter shows how many characters have been typed: the sentence above has 11
        // characters, hence "11".
        assertEquals("11", b.countText.getText().toString());
        Picker.allow();
        File first = Picker.picture();
        // A copy under a second name, in the same folder, gives two distinct files from the one
        // picture Picker supplies.
        File second = new File(first.getParent(), "car2.png");
        Files.copy(first.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        for (File picture : new File[]{first, second}) {
            // The add cell is the list's last child. Waiting until every adapter item has a child
            // view ensures it is laid out before getChildAt reads it, because each pick grows the
            // list.
            App.until("the add cell", () -> b.imageList.getChildCount() == b.imageList.getAdapter().getItemCount());
            App.click(b.imageList.getChildAt(b.imageList.getChildCount() - 1).findViewById(R.id.addLayout));
            Picker.pick(feedback, "image/png", picture);
        }
        assertEquals(2, feedback.getChooseImage().size());
        App.click(b.titleBar.getRightTextView());
        App.until("the thank-you view", () -> b.imageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        JsonObject stored = null;
        // Scans every feedback record and keeps the last one from this user; if none matches,
        // stored stays null and the asserts below throw a NullPointerException.
        for (JsonElement e : JsonParser.parseString(StubServer.records("feedback")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(UserSession.getUserId())) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("签到后积分没有马上刷新", stored.get("content").getAsString());
        assertEquals("the pictures go with the feedback", 2, stored.getAsJsonArray("images").size());
    }

    @Test
    public void feedbackWithEmptyTextIsNotSent() throws Exception {
        FeedbackActivity feedback = openFeedback();
        ActivityFeedbackBinding b = Session.binding(feedback);
        App.click(b.titleBar.getRightTextView());
        // Send is tapped with the input empty; 1000 ms of app clock (20 rounds of 50 ms) gives any
        // answer time to arrive.
        App.settle(1000);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        assertEquals(View.GONE, b.imageLayout.getVisibility());
        // Not even a toast appears: the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
