package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** A post opened from the feed, with its comments and replies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void aPostFromTheFeedShowsItsTextCommentsAndReplies() {
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, "第一次开π3去湄洲岛"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, "第一次开π3去湄洲岛，续航完全够用！");
        Ui.scrollTo(detail, "风景真好！");
        Ui.scrollTo(detail, "谢谢，推荐去！");
        App.Screens.shot(detail);
    }

    /** A post of one video whose file has no URL yet, as while the video is still processing, shows in the feed. */
    @Test
    public void aVideoPostWithoutItsUrlYetShowsInTheFeed() {
        String post = StubServer.addRecord("posts", "{\"userId\":2,\"type\":2,\"content\":\"视频还在处理中\",\"fileList\":[{\"fileType\":2,"
                + "\"width\":1280,\"height\":720}],\"topicIds\":[],\"attentionUserIds\":[],\"createTime\":\"2024-10-06 10:00:00\",\"status\":2,\"_likes\":[]}");
        try {
            MainActivity main = Ui.community();
            Ui.scrollTo(main, "视频还在处理中");
        } finally {
            Ui.takeDown(post);
        }
    }
}
