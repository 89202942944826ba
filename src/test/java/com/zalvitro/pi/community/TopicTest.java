package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.my.profile.JoinedTopicActivity;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReleaseDynamicBinding;
import unnamed.UserSession;

/** J52: an owner joins a topic's discussion from its page; his post shows there and the topic among those he joined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void joinATopicFromItsPage() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(1).select();
        App.idle();
        Ui.tap(Ui.await(main, "更多话题"));
        TopicListActivity list = App.next(TopicListActivity.class);
        Ui.tapRow(Ui.await(list, "#续航实测#"));
        TopicDetailActivity topic = App.next(TopicDetailActivity.class);
        Ui.tap(Ui.await(topic, "参与讨论"));
        ReleaseDynamicActivity release = App.next(ReleaseDynamicActivity.class);
        ReleaseDynamicBinding binding = (ReleaseDynamicBinding) release.binding;
        App.until("the topic in the text", () -> binding.contentEdit.getText().toString().contains("续航实测"));
        binding.contentEdit.append("春天市区通勤，一周只充一次电");
        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Ui.scrollTo(topic, "春天市区通勤，一周只充一次电");

        // the joined-topics screen (its opener, AboutMeFragment, is shown nowhere) with the extra it reads
        Intent joined = new Intent(RuntimeEnvironment.getApplication(), JoinedTopicActivity.class)
                .putExtra("user_id", UserSession.getUserId());
        JoinedTopicActivity mine = App.start(JoinedTopicActivity.class, joined);
        // the topic now counts him among those taking part
        assertNotNull(Ui.text(Ui.row(Ui.await(mine, "#续航实测#")), "2人参与讨论"));
    }

    @Test
    public void aTopicOpenedFromAPostLeavesThePageBelowOnItsOwnTopic() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(1).select();
        App.idle();
        Ui.tap(Ui.await(main, "更多话题"));
        Ui.tapRow(Ui.await(App.next(TopicListActivity.class), "#我的π车生活#"));
        TopicDetailActivity topic = App.next(TopicDetailActivity.class);
        // a post there names another topic too; its page opens and is closed again
        TextView text = Ui.scrollTo(topic, "#周末自驾#");
        Spanned shown = (Spanned) text.getText();
        shown.getSpans(shown.toString().indexOf("#周末自驾#"), shown.length(), ClickableSpan.class)[0].onClick(text);
        App.next(TopicDetailActivity.class).finish();
        App.idle();

        Ui.tap(Ui.await(topic, "参与讨论"));
        ReleaseDynamicActivity release = App.next(ReleaseDynamicActivity.class);
        ReleaseDynamicBinding binding = (ReleaseDynamicBinding) release.binding;
        App.until("the topic in the text", () -> binding.contentEdit.getText().toString().contains("我的π车生活"));
        binding.contentEdit.append("傍晚的木兰溪边，车灯亮起来了");
        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        Ui.scrollTo(topic, "傍晚的木兰溪边，车灯亮起来了");
    }
}
