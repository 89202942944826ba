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

import unnamed.ActivityReleaseDynamicBinding;
import unnamed.UserSession;

/** An owner joins a topic's discussion from its page; his post shows there and the topic among those he joined. */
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
        TopicDetailActivity topic = openTopic("续航实测");
        join(topic, "续航实测", "春天市区通勤，一周只充一次电");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Ui.scrollTo(topic, "春天市区通勤，一周只充一次电");

        // the joined-topics screen (its opener, AboutMeFragment, is shown nowhere) with the extra it reads
        Intent joined = new Intent(RuntimeEnvironment.getApplication(), JoinedTopicActivity.class)
                .putExtra("user_id", UserSession.getUserId());
        JoinedTopicActivity mine = App.start(JoinedTopicActivity.class, joined);
        // the topic now counts him among those taking part
        assertNotNull(Ui.text(Ui.row(Ui.await(mine, "#续航实测#")), "2人参与讨论"));
        // pulled down, the list is loaded again in place of what it showed
        int shown = mine.binding.listLayout.recyclerView.getAdapter().getItemCount();
        mine.binding.listLayout.refreshLayout.autoRefresh();
        App.settle(2000);
        assertEquals(shown, mine.binding.listLayout.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTopicOpenedFromAPostLeavesThePageBelowOnItsOwnTopic() {
        Account.login("13800000001");
        TopicDetailActivity topic = openTopic("我的π车生活");
        // a post there names another topic too; its page opens and is closed again
        TextView text = Ui.scrollTo(topic, "#周末自驾#");
        Spanned shown = (Spanned) text.getText();
        shown.getSpans(shown.toString().indexOf("#周末自驾#"), shown.length(), ClickableSpan.class)[0].onClick(text);
        App.next(TopicDetailActivity.class).finish();
        App.idle();

        join(topic, "我的π车生活", "傍晚的木兰溪边，车灯亮起来了");
        Ui.scrollTo(topic, "傍晚的木兰溪边，车灯亮起来了");
    }

    /** A topic's page, opened from the topic list that the Explore tab's topics page leads to. */
    private static TopicDetailActivity openTopic(String name) {
        MainActivity main = Ui.community();
        TabLayout pages = Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
        pages.getTabAt(1).select();
        App.idle();
        Ui.tap(Ui.await(main, "更多话题"));
        Ui.tapRow(Ui.await(App.next(TopicListActivity.class), "#" + name + "#"));
        return App.next(TopicDetailActivity.class);
    }

    /** Joins the topic's discussion from its page: the post opens with the topic in its text and is sent with this text added. */
    private static void join(TopicDetailActivity topic, String name, String text) {
        Ui.tap(Ui.await(topic, "参与讨论"));
        ReleaseDynamicActivity release = App.next(ReleaseDynamicActivity.class);
        ActivityReleaseDynamicBinding binding = (ActivityReleaseDynamicBinding) release.binding;
        App.until("the topic in the text", () -> binding.contentEdit.getText().toString().contains(name));
        binding.contentEdit.append(text);
        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
    }
}
