/*
 * Robolectric tests of publishing from the community tab: a text post with a topic, posts with a
 * picked picture or video, a post mentioning a followed user, a blank post refused, the place
 * search's failed pull-up, and the owner's questions under "my posts". Each publish goes through
 * openRelease, which opens the publish screen from the explore fragment; text is typed with
 * Views.type, picks from other screens come back through Results.deliver or Picker.pick, and the
 * title bar's right text sends. A sent post is then found in the feed, whose row gives the
 * server's data through Ui.post, and sometimes followed into "my posts", the profile or the
 * messages.
 */
package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.publish.MyPublishActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.question.QuestionDetailActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.location.POISearchActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.message.MessageDetailActivity;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActivityQuestionDetailBinding;
import unnamed.ActivityReleaseDynamicBinding;

/**
 * An owner publishes a post with a topic, a picture, a video or a mentioned user; it shows in the feed and
 * under "my posts"; his questions under "my posts" open their page, where he deletes one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    @Before
    public void setUp() {
        App.server();
        // Besides the stub server, Picker.allow() is called before every test, ahead of any pick
        // the media tests make.
        Picker.allow();
    }

    /**
     * Taps the explore fragment's release button, waits for the publish choices, takes the fog
     * entry and returns the publish screen that opens.
     */
    private static ReleaseDynamicActivity openRelease(MainActivity main) {
        App.click(Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.explore_release));
        App.until("the publish choices", () -> App.find(R.id.fog) != null);
        App.click(App.find(R.id.fog));
        return App.next(ReleaseDynamicActivity.class);
    }

    /** The place search can't reach its service on this machine: a pull-up for more places ends with its error code. */
    @Test
    public void aFailedPullUpForMorePlacesEnds() {
        // The place search is started on its own, with no extras.
        POISearchActivity places = App.start(POISearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), POISearchActivity.class));
        SmartRefreshLayout refresh = places.binding.listLayout.refreshLayout;
        // autoLoadMore starts the pull-up load; the test then needs both the error toast and the
        // layout back in its None state, so a load that never ends fails the second poll.
        refresh.autoLoadMore();
        // String.valueOf turns a missing toast into the text "null", so the poll keeps waiting
        // instead of throwing.
        App.until("the search's error code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("错误码"));
        App.until("the pull-up ended", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aPublishedPostShowsInTheFeedAndInMyPosts() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        // The activity's binding is cast to the generated release binding to reach its views.
        ActivityReleaseDynamicBinding binding = (ActivityReleaseDynamicBinding) release.binding;

        Views.type(binding.contentEdit, "今天第一次自己洗车，车漆亮多了");
        App.click(binding.addTopic);
        TopicSearchActivity topics = App.next(TopicSearchActivity.class);
        Ui.tapRow(Ui.await(topics, "#我的π车生活"));
        // Results.deliver hands the topic screen's result back to the publish screen, which then
        // writes the topic into the text.
        Results.deliver(release, topics);
        App.until("the topic in the text", () -> binding.contentEdit.getText().toString().contains("我的π车生活"));

        // The title bar's right text is the send action.
        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        // The toast is read once the screen has closed, so it must be the success message.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the feed reloads and shows the new post first
        Ui.await(main, "今天第一次自己洗车，车漆亮多了");

        // Ui.exact matches the whole label, so only the tab with exactly this text is tapped, not
        // the longer "my posts" entry found next.
        App.click(Ui.exact(main.getWindow().getDecorView(), "我的") );
        Ui.tap(Ui.await(main, "我的发布"));
        MyPublishActivity mine = App.next(MyPublishActivity.class);
        Ui.await(mine, "今天第一次自己洗车，车漆亮多了");
    }

    /** An owner publishes this text with one picked file; the post's row in the feed. */
    private static View publishWithMedia(String text, String mimeType, File file) {
        // Each media post is published by the same owner from a fresh community screen.
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        ActivityReleaseDynamicBinding binding = (ActivityReleaseDynamicBinding) release.binding;
        Views.type(binding.contentEdit, text);

        App.click(binding.chooseMedia);
        // Picker.pick hands the given file and MIME type to the publish screen as if the owner had
        // chosen it.
        Picker.pick(release, mimeType, file);
        // Only picture posts are checked for one entry in the image list; a video pick is not
        // counted here.
        if (mimeType.startsWith("image")) {
            assertEquals(1, binding.imageRecycler.getAdapter().getItemCount());
        }

        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Returns the feed row holding the post's text, waited for after the feed reloads.
        return Ui.row(Ui.await(main, text));
    }

    @Test
    public void aPostWithAPickedPictureShowsItFromTheStorage() throws Exception {
        // the feed shows the post with the picture the storage keeps, at its size
        View row = publishWithMedia("新贴的车衣，晒一张", "image/png", Picker.picture());
        // Ui.post gives the data the feed holds for the row; the test reads its first file.
        DynamicNewResponse.FileData file = Ui.post(row).getFileList().get(0);
        // The stored file must be served under /files/dynamic/ with a name of hex digits and
        // dashes and the .png extension, so it holds a new name, not the picked file's.
        assertTrue(file.getFileUrl(), file.getFileUrl().matches("http://.+/files/dynamic/[-0-9a-f]+\\.png"));
        // 60 by 40 must be the size of the picture Picker.picture() supplies, kept with the post.
        assertEquals(60, file.getWidth());
        assertEquals(40, file.getHeight());
        ImageView shown = row.findViewById(R.id.img1);
        // Waits until the first image view of the row has a drawable loaded.
        App.until("the picture loaded", () -> shown.getDrawable() != null);
    }

    @Test
    public void aPostWithAPickedVideoShowsItFromTheStorage() throws Exception {
        // the feed plays the video the storage keeps, framed by its size
        View row = publishWithMedia("高速上开了一段辅助驾驶", "video/mp4", Picker.video(320, 240));
        DynamicNewResponse.FileData file = Ui.post(row).getFileList().get(0);
        assertEquals(2, file.getFileType());
        // The stored size must equal the 320 by 240 passed to Picker.video.
        assertEquals(320, file.getWidth());
        assertEquals(240, file.getHeight());
        assertTrue(file.getFileUrl(), file.getFileUrl().matches("http://.+/files/dynamic/[-0-9a-f]+\\.mp4"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.dynamicVideo).getVisibility());
        // The row's surface view carries the file URL as its tag, which ties the player to this
        // post's video.
        assertEquals(file.getFileUrl(), row.findViewById(R.id.surfaceView).getTag());
    }

    @Test
    public void aPostMentioningAFollowedUserLinksToThemAndTellsThem() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        ActivityReleaseDynamicBinding binding = (ActivityReleaseDynamicBinding) release.binding;

        App.settle(500); // the screen puts the cursor at the start as it opens
        Views.type(binding.contentEdit, "周末约了一起去充电站 ");
        binding.contentEdit.setSelection(binding.contentEdit.length()); // the cursor after the typed words
        App.click(binding.atUser);
        UserSearchActivity users = App.next(UserSearchActivity.class);
        Ui.tapRow(Ui.await(users, "电车日记")); // the people one follows are offered first
        Results.deliver(release, users);
        // The mention is inserted as "@" plus the name and a trailing space at the end of the
        // text.
        App.until("the user in the text", () -> binding.contentEdit.getText().toString().endsWith("@电车日记 "));

        App.click(binding.titleBar.getRightTextView());
        App.until("the post sent", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the server keeps the mentioned user with the post; the feed links the name to their profile
        TextView text = Ui.await(main, "周末约了一起去充电站");
        DynamicNewResponse.DynamicDataNew post = Ui.post(Ui.row(text));
        // The server keeps one mentioned user, whose id must be 2.
        assertEquals(1, post.getAttentionList().size());
        assertEquals(2, post.getAttentionList().get(0).getUserId());
        Spanned shown = (Spanned) text.getText();
        // Spans are searched from the last mention to the end and the last one is clicked; if none
        // were found, indexing the empty array would throw.
        ClickableSpan[] links = shown.getSpans(shown.toString().lastIndexOf("@电车日记"), shown.length(), ClickableSpan.class);
        links[links.length - 1].onClick(text);
        ProfileActivity profile = App.next(ProfileActivity.class);
        // The profile gets the user id as the string "2" in its user_id extra.
        assertEquals("2", profile.getIntent().getStringExtra("user_id"));

        // the mentioned user finds the mention among the community messages, and it opens the post
        Account.login("13800000002");
        App.click(Ui.exact(main.getWindow().getDecorView(), "消息"));
        App.until("the messages tab", () -> App.find(R.id.msg_community) != null);
        App.click(App.find(R.id.msg_community));
        MessageDetailActivity messages = App.next(MessageDetailActivity.class);
        Ui.tapRow(Ui.await(messages, "周末约了一起去充电站"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        // The message opens the detail with the post's id; the default 0 would show the extra was
        // missing.
        assertEquals(post.getId(), detail.getIntent().getLongExtra("dynamic_post_id", 0));
        Ui.await(detail, "周末约了一起去充电站");
    }

    @Test
    public void aBlankPostIsRefusedWithTheAppsMessage() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        ReleaseDynamicActivity release = openRelease(main);
        ActivityReleaseDynamicBinding binding = (ActivityReleaseDynamicBinding) release.binding;

        // Three spaces count as no text: the app refuses the post with its message and the screen
        // stays open.
        Views.type(binding.contentEdit, "   ");
        App.click(binding.titleBar.getRightTextView());
        assertEquals("最少需要输入1个字~", ShadowToast.getTextOfLatestToast());
        assertTrue(!release.isFinishing());
    }

    @Test
    public void myQuestionsOpenTheirPageWhereTheOwnerDeletesOne() {
        // The question's createTime is the current time in the yyyy-MM-dd HH:mm:ss form, formatted
        // with the CHINA locale.
        StubServer.addRecord("questions", "{\"userId\":1,\"questionContent\":\"冬天充电变慢正常吗？\",\"questionName\":\"充电桩\",\"typeId\":2,"
                + "\"images\":[],\"createTime\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\",\"status\":1}");
        Account.login("13800000001");
        MainActivity main = Ui.community();
        App.click(Ui.exact(main.getWindow().getDecorView(), "我的"));
        Ui.tap(Ui.await(main, "我的发布"));
        MyPublishActivity mine = App.next(MyPublishActivity.class);
        // awaitExact picks the tab whose label is exactly this, then the question row is tapped.
        Ui.tap(Ui.awaitExact(mine, "问答"));
        Ui.tapRow(Ui.await(mine, "冬天充电变慢正常吗？"));

        // his own question's menu offers deleting it, after a confirmation
        QuestionDetailActivity question = App.next(QuestionDetailActivity.class);
        Ui.await(question, "冬天充电变慢正常吗？");
        // The question page's menu is the third image of its second include.
        App.click(((ActivityQuestionDetailBinding) question.binding).includeSecond.thirdImage);
        // The delete entry must be both present and shown before it is tapped.
        App.until("the menu", () -> App.find(R.id.share_layout_delete) != null && App.find(R.id.share_layout_delete).isShown());
        App.click(App.find(R.id.share_layout_delete));
        // This confirms the delete the previous tap asked about.
        App.click(App.find(R.id.views_tv_do_withdraw));
        App.until("the question deleted", question::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // "My posts" must drop the question without being reopened.
        App.until("the question gone from my questions", () -> Ui.text(mine, "冬天充电变慢正常吗？") == null);
    }
}
