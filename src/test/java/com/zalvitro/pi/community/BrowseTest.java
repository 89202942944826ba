package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.EssenceListActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.photobrowser.PhotoBrowserActivity;
import com.zalvitro.pi.ui.question.DiscoverQuestionActivity;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;
import com.zalvitro.pi.ui.rank.RankActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextListActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.topic.TopicListActivity;
import com.zalvitro.pi.ui.vote.VoteActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The community read by a visitor: topics, essence lists, events, votes, ranking, user search, questions, articles, photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static TabLayout pages(MainActivity main) {
        return Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.tab_layout);
    }

    /** Today's topics lead to the topic list and a topic's posts. */
    @Test
    public void topicsFromToday() {
        String video = Ui.videoPost("雨夜高速续航记录", "[2]");
        MainActivity main = Ui.community();
        pages(main).getTabAt(1).select();
        App.idle();
        Ui.tap(Ui.await(main, "更多话题"));
        TopicListActivity list = App.next(TopicListActivity.class);
        Ui.tapRow(Ui.await(list, "#续航实测#"));
        TopicDetailActivity topic = App.next(TopicDetailActivity.class);
        Ui.await(topic, "不同季节、路况下的真实续航");
        // the topic's posts, a video post among them, scroll by
        Ui.scrollTo(topic, "雨夜高速续航记录");
        Ui.scrollTo(topic, "冬天高速 100km/h 实测续航");
        Ui.takeDown(video);
    }

    /** An essence category opens its list. */
    @Test
    public void essenceList() {
        MainActivity main = Ui.community();
        pages(main).getTabAt(2).select();
        App.idle();
        Ui.tap(Ui.awaitExact(main, "车主故事"));
        EssenceListActivity list = App.next(EssenceListActivity.class);
        Ui.await(list, "车主故事：一年两万公里");
    }

    /** An event from the events page shows its details and sign-up state. */
    @Test
    public void eventDetail() {
        MainActivity main = Ui.community();
        pages(main).getTabAt(3).select();
        App.idle();
        Ui.tapRow(Ui.await(main, "湄洲岛自驾之旅"));
        YudoDayActivity event = App.next(YudoDayActivity.class);
        Ui.await(event, "莆田市湄洲岛");
        Ui.await(event, "与车友一起环岛自驾");
        Ui.await(event, "立即报名");
    }

    /** A vote event from the events page shows its options. */
    @Test
    public void voteDetail() {
        MainActivity main = Ui.community();
        pages(main).getTabAt(3).select();
        App.idle();
        Ui.tapRow(Ui.await(main, "你最喜欢的车身颜色"));
        VoteActivity vote = App.next(VoteActivity.class);
        Ui.await(vote, "你最喜欢的车身颜色");
        Ui.await(vote, "每人可选 2 项");
    }

    /** The ranking entrance of the recommend page. */
    @Test
    public void ranking() {
        MainActivity main = Ui.community();
        App.until("the ranking entrance", () -> main.findViewById(R.id.ivRankListEntrance) != null
                && main.findViewById(R.id.ivRankListEntrance).isShown());
        App.click(main.findViewById(R.id.ivRankListEntrance));
        RankActivity rank = App.next(RankActivity.class);
        Ui.await(rank, "π车主小林");
    }

    /** The search box of the community header finds users by nickname. */
    @Test
    public void userSearch() {
        MainActivity main = Ui.community();
        Ui.tap(Ui.await(main, "搜索用户"));
        UserSearchActivity search = App.next(UserSearchActivity.class);
        EditText box = Ui.first(search.getWindow().getDecorView(), EditText.class);
        assertNotNull(box);
        box.setText("日记");
        App.idle();
        Ui.await(search, "电车日记");
    }

    /** The questions of the essence page and one question's answers. */
    @Test
    public void questions() {
        MainActivity main = Ui.community();
        pages(main).getTabAt(2).select();
        App.idle();
        Ui.tap(Ui.awaitExact(main, "问答"));
        DiscoverQuestionActivity discover = App.next(DiscoverQuestionActivity.class);
        Ui.tapRow(Ui.await(discover, "π3 首保需要做哪些项目？"));
        QuestionDetailActivity question = App.next(QuestionDetailActivity.class);
        Ui.scrollTo(question, "主要是检查底盘、制动液和空调滤芯");
    }

    /** The long articles of the recommend page, their list and one article. */
    @Test
    public void articles() {
        MainActivity main = Ui.community();
        View section = Ui.row(Ui.scrollTo(main, "长文"));
        Ui.tap(Ui.scrollTo(section, "查看更多"));
        RichTextListActivity list = App.next(RichTextListActivity.class);
        Ui.tap(Ui.await(list, "π1 半年用车小结"));
        RichTextDetailActivity article = App.next(RichTextDetailActivity.class);
        Ui.await(article, "半年跑了 9000 公里，聊聊感受。");
    }

    /** The photo browser opened on a list of pictures shows where it is. */
    @Test
    public void photoBrowser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBrowserActivity.class)
                .putStringArrayListExtra("browser_images", new ArrayList<>(Arrays.asList(
                        System.getProperty("api.url") + "../img/post1a.png",
                        System.getProperty("api.url") + "../img/post1b.png")))
                .putExtra("browser_image_position", 1);
        PhotoBrowserActivity browser = App.start(PhotoBrowserActivity.class, intent);
        Ui.await(browser, "2/2");
        Ui.await(browser, "保存到相册");
    }
}
