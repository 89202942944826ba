package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.publish.MyPublishActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReleaseDynamicBinding;

/** J48 and J57: an owner publishes a post with a topic; it shows in the feed and under "my posts". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static ReleaseDynamicActivity openRelease(MainActivity main) {
        App.click(Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.explore_release));
        App.until("the publish choices", () -> App.find(R.id.fog) != null);
        App.click(App.find(R.id.fog));
        return App.next(ReleaseDynamicActivity.class);
    }

    @Test
    public void aPublishedPostShowsInTheFeedAndInMyPosts() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        ReleaseDynamicBinding binding = (ReleaseDynamicBinding) release.binding;

        Views.type(binding.contentEdit, "今天第一次自己洗车，车漆亮多了");
        App.click(binding.addTopic);
        TopicSearchActivity topics = App.next(TopicSearchActivity.class);
        Ui.tapRow(Ui.await(topics, "#我的π车生活"));
        Results.deliver(release, topics);
        App.until("the topic in the text", () -> binding.contentEdit.getText().toString().contains("我的π车生活"));

        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the feed reloads and shows the new post first
        Ui.await(main, "今天第一次自己洗车，车漆亮多了");

        App.click(Ui.exact(main.getWindow().getDecorView(), "我的") );
        Ui.tap(Ui.await(main, "我的发布"));
        MyPublishActivity mine = App.next(MyPublishActivity.class);
        Ui.await(mine, "今天第一次自己洗车，车漆亮多了");
    }

    @Test
    public void aBlankPostIsRefusedWithTheAppsMessage() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        ReleaseDynamicBinding binding = (ReleaseDynamicBinding) release.binding;

        Views.type(binding.contentEdit, "   ");
        App.click(binding.titleBar.getRightTextView());
        assertEquals("最少需要输入1个字~", ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
    }
}
