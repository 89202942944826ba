/*
 * Robolectric tests of a post's "more" menu and its video: the owner deletes his post, another
 * owner reports a post, the owner sees the review status of his topic-only post, and a video post
 * opens full screen. Posts are added as records on the stub server, logged in through
 * Account.login, and opened either from the feed via open, which also taps the title's menu image,
 * or by starting DynamicDetailActivity with the record's id. Records added for one test only are
 * taken down in a finally block.
 */
package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** From a post's "more" menu the owner deletes his post, and anyone reports someone else's; a video post plays full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagePostTest {

    @Before
    public void setUp() {
        // Called before each test, so every test starts against the stub server.
        App.server();
    }

    /**
     * Opens the post whose text matches from the feed, waits for it on the detail, then taps the
     * title's third image so the menu is open when this returns.
     */
    private static DynamicDetailActivity open(MainActivity main, String text) {
        Ui.tapRow(Ui.scrollTo(main, text));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, text);
        App.click(detail.binding.includeTitle.thirdImage);
        return detail;
    }

    @Test
    public void theOwnerDeletesHisPost() {
        String text = "出一台闲置的车载冰箱，车友优先";
        // The content is spliced into the JSON without escaping, so the text must hold no quotes;
        // the record is owned by userId 1.
        StubServer.addRecord("posts", "{\"userId\":1,\"type\":1,\"content\":\"" + text + "\",\"fileList\":[],\"topicIds\":[],"
                + "\"attentionUserIds\":[],\"createTime\":\"2024-10-06 09:00:00\",\"status\":2,\"_likes\":[]}");
        Account.login("13800000001");
        MainActivity main = Ui.community();
        DynamicDetailActivity detail = open(main, text);

        // The menu's entries are not under the detail's views, so App.find looks them up.
        App.click(App.find(R.id.share_layout_delete));
        // The detail closing marks the delete as done.
        App.until("the post deleted", detail::isFinishing);
        // the feed drops the deleted post
        App.settle(500);
        // After the feed has had 500 ms to reload, the post's text must be found nowhere in the
        // main screen.
        assertNull(Ui.text(main, text));
    }

    @Test
    public void theOwnerSeesHisPostWithOnlyATopicUnderReview() {
        // The record has no content, only a topic id; its returned id opens the detail directly.
        String post = StubServer.addRecord("posts", "{\"userId\":1,\"type\":1,\"fileList\":[],\"topicIds\":[2],"
                + "\"attentionUserIds\":[],\"createTime\":\"2024-10-06 09:00:00\",\"status\":1,\"_likes\":[]}");
        try {
            Account.login("13800000001");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                    .putExtra("dynamic_post_id", Long.parseLong(post));
            DynamicDetailActivity detail = App.start(DynamicDetailActivity.class, intent);
            // The status view must exist, be visible and hold some text; its wording is not
            // checked.
            App.until("the review status", () -> {
                TextView status = detail.findViewById(R.id.status);
                return status != null && status.getVisibility() == View.VISIBLE && status.getText().length() > 0;
            });
        } finally {
            Ui.takeDown(post);
        }
    }

    @Test
    public void reportSomeoneElsesPost() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        open(main, "新手求问：家里没有充电桩");

        // Reporting opens a list of reasons; the test waits for its submit button before choosing
        // the first reason.
        App.click(App.find(R.id.share_layout_report));
        App.until("the reasons", () -> App.find(R.id.submit) != null);
        App.click(App.find(R.id.one));
        App.click(App.find(R.id.submit));
        // Ui.await without a screen looks for the confirmation wherever it is shown.
        Ui.await("举报成功");
    }

    @Test
    public void aVideoPostPlaysFullScreen() {
        // The files base is derived from the api.url property: a URL ending in /api/ becomes the
        // same URL ending in /files/; the $ anchors the match to the end, so any other ending is
        // left unchanged.
        String files = System.getProperty("api.url").replaceFirst("/api/$", "/files/");
        String text = "湄洲岛环岛公路航拍";
        StubServer.addRecord("posts", "{\"userId\":2,\"type\":2,\"content\":\"" + text + "\",\"fileList\":[{\"fileType\":2,"
                + "\"fileUrl\":\"" + files + "ride.mp4\",\"thumbnail\":\"" + files + "ride.jpg\",\"width\":1280,\"height\":720}],"
                + "\"topicIds\":[],\"attentionUserIds\":[],\"createTime\":\"2024-10-06 10:00:00\",\"status\":2,\"_likes\":[]}");
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, text));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, text);

        // Tapping the player view on the detail opens VideoActivity.
        App.click(detail.findViewById(R.id.plcv));
        VideoActivity video = App.next(VideoActivity.class);
        Intent intent = video.getIntent();
        // The video screen must get the post's file URL unchanged in its videoPath extra.
        assertEquals(files + "ride.mp4", intent.getStringExtra("videoPath"));
        assertFalse(video.isFinishing());
    }
}
