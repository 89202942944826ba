package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.richtext.RichTextListResponse;
import com.zalvitro.pi.ui.account.publish.MyPublishActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.ExploreFragment;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextEditorActivity;
import com.zalvitro.pi.ui.richtext.RichTextListActivity;
import com.zalvitro.pi.ui.richtext.RichTextPreviewActivity;
import com.zalvitro.pi.ui.richtext.adapter.RichTextListAdapter;

import java.net.HttpURLConnection;
import java.net.URL;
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
import unnamed.ActivityRichTextEditorBinding;
import unnamed.ActivityRichTextDetailBinding;
import unnamed.ActivityRichTextPreviewBinding;

/**
 * An owner writes an article in the editor and previews it; with a picked cover it is published and listed. An
 * article that failed review is edited from "my posts" and published again; the owner deletes his article.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

    @Before
    public void setUp() {
        App.server();
    }

    /** From the community's publish choices to the editor, a title and a paragraph written, then "next" to the preview. */
    private static RichTextPreviewActivity writeAndPreview(MainActivity main, String title, String text) {
        App.click(Ui.fragment(main, ExploreFragment.class).getView().findViewById(R.id.explore_release));
        App.until("the publish choices", () -> App.find(R.id.release) != null);
        App.click(App.find(R.id.release));
        RichTextEditorActivity editor = App.next(RichTextEditorActivity.class);
        ActivityRichTextEditorBinding binding = (ActivityRichTextEditorBinding) editor.binding;

        // "next" waits for a title and some text
        assertFalse(binding.titleBar.getRightTextView().isEnabled());
        Views.type(binding.etTitle, title);
        Views.type((EditText) binding.llContent.getChildAt(0), text);
        App.until("next enabled", () -> binding.titleBar.getRightTextView().isEnabled());

        App.click(binding.titleBar.getRightTextView());
        RichTextPreviewActivity preview = App.next(RichTextPreviewActivity.class);
        Ui.await(preview, title);
        Ui.await(preview, text.substring(0, 8));
        return preview;
    }

    @Test
    public void writeAnArticleAndPreviewIt() {
        Account.login("13800000001");
        RichTextPreviewActivity preview = writeAndPreview(Ui.community(), "湄洲岛环岛一日游", "早上从文甲码头出发，环岛一圈电量还剩一半。");
        // publishing needs a cover: an image in the text or a picked background
        assertFalse(((ActivityRichTextPreviewBinding) preview.binding).titleBar.getRightTextView().isEnabled());
    }

    @Test
    public void anArticleWithAPickedCoverIsPublishedAndListedWithItsUploadedCover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Account.login("13800000001");
        MainActivity main = Ui.community();
        RichTextPreviewActivity preview = writeAndPreview(main, "南日岛看日出", "凌晨四点出发，跨海大桥上看到了第一缕阳光。");
        ActivityRichTextPreviewBinding binding = (ActivityRichTextPreviewBinding) preview.binding;

        // the cover: a photo from the gallery, cropped by the system's crop screen where it is told
        App.click(binding.changeCoverButton);
        Ui.tap(Ui.await("从相册选择"));
        Picker.galleryAndCrop(preview, 0xFFFF8A3D, 60, 60);

        // uploaded to the storage, the cover lets the article out
        App.until("publish enabled", () -> binding.titleBar.getRightTextView().isEnabled());
        App.click(binding.titleBar.getRightTextView());
        App.until("the article sent", preview::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // the long articles list shows it first, with the cover the storage serves
        Ui.tap(Ui.scrollTo(Ui.row(Ui.scrollTo(main, "长文")), "查看更多"));
        RichTextListActivity list = App.next(RichTextListActivity.class);
        Ui.await(list, "南日岛看日出");
        RichTextListResponse.RichTextListInfo first = ((RichTextListAdapter) list.binding.recyclerView.getAdapter()).getData().get(0);
        assertEquals("南日岛看日出", first.getTitle());
        String files = new URL(new URL(System.getProperty("api.url")), "/files/community/").toString();
        assertTrue(first.getCoverUrl(), first.getCoverUrl().startsWith(files) && first.getCoverUrl().endsWith(".jpg"));
        HttpURLConnection cover = (HttpURLConnection) new URL(first.getCoverUrl()).openConnection();
        assertEquals(200, cover.getResponseCode());
        assertEquals(60, BitmapFactory.decodeStream(cover.getInputStream()).getWidth());
    }

    /** An article of the demo owner as the editor writes it (one paragraph, a cover), in this review state. */
    private static String ownArticle(String title, String text, int status) throws Exception {
        String cover = new URL(new URL(System.getProperty("api.url")), "/img/article1.png").toString();
        String content = "{\"title\":\"" + title + "\",\"cover\":\"" + cover + "\",\"location\":{\"name\":\"\",\"latitude\":\"\","
                + "\"longitude\":\"\"},\"deleteUrlList\":[],\"list\":[{\"type\":2,\"value\":\"" + text + "\",\"topicList\":[],\"userList\":[]}]}";
        JsonObject a = new JsonObject();
        a.addProperty("userId", 1);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("coverUrl", cover);
        a.addProperty("introduction", text);
        a.addProperty("articleType", 6);
        a.addProperty("status", status);
        a.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return StubServer.addRecord("articles", a.toString());
    }

    private static MyPublishActivity myPosts(MainActivity main) {
        App.click(Ui.exact(main.getWindow().getDecorView(), "我的"));
        Ui.tap(Ui.await(main, "我的发布"));
        return App.next(MyPublishActivity.class);
    }

    @Test
    public void anArticleThatFailedReviewIsEditedFromMyPostsAndPublishedAgain() throws Exception {
        ownArticle("仙游木雕博物馆一日", "博物馆门口就有充电桩，停车方便。", 3);
        Account.login("13800000001");
        MainActivity main = Ui.community();
        MyPublishActivity mine = myPosts(main);
        Ui.scrollTo(Ui.row(Ui.scrollTo(mine, "仙游木雕博物馆一日")), "审核未通过");
        Ui.tapRow(Ui.scrollTo(mine, "仙游木雕博物馆一日"));

        // the failed article offers "re-edit": the editor opens with its title and text
        RichTextDetailActivity detail = App.next(RichTextDetailActivity.class);
        Ui.await(detail, "审核未通过");
        App.click(((ActivityRichTextDetailBinding) detail.binding).authorText);
        RichTextEditorActivity editor = App.next(RichTextEditorActivity.class);
        ActivityRichTextEditorBinding binding = (ActivityRichTextEditorBinding) editor.binding;
        assertEquals("仙游木雕博物馆一日", binding.etTitle.getText().toString());
        EditText paragraph = (EditText) binding.llContent.getChildAt(0);
        assertEquals("博物馆门口就有充电桩，停车方便。", paragraph.getText().toString());
        Views.type(binding.etTitle, "仙游木雕博物馆半日游");
        Views.type(paragraph, "博物馆门口就有充电桩，停车方便，门票二十元。");
        App.until("next enabled", () -> binding.titleBar.getRightTextView().isEnabled());
        App.click(binding.titleBar.getRightTextView());

        // the preview keeps the article's cover, so it may be published at once
        RichTextPreviewActivity preview = App.next(RichTextPreviewActivity.class);
        Ui.await(preview, "门票二十元");
        ActivityRichTextPreviewBinding p = (ActivityRichTextPreviewBinding) preview.binding;
        assertTrue(p.titleBar.getRightTextView().isEnabled());
        App.click(p.titleBar.getRightTextView());
        App.until("the article sent", preview::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertTrue(detail.isFinishing());

        // my posts, opened again, show it under its new title, passed
        mine.finish();
        MyPublishActivity again = myPosts(main);
        View row = Ui.row(Ui.scrollTo(again, "仙游木雕博物馆半日游"));
        assertNull(Ui.text(row, "审核未通过"));
        assertNull(Ui.text(again, "仙游木雕博物馆一日"));
    }

    @Test
    public void theOwnerDeletesHisArticleFromTheLongArticlesList() throws Exception {
        ownArticle("东圳水库骑行路线", "水库边的路很适合傍晚兜风。", 2);
        Account.login("13800000001");
        MainActivity main = Ui.community();
        // the feed shows the article among the posts
        Ui.scrollTo(main, "水库边的路很适合傍晚兜风。");
        Ui.tap(Ui.scrollTo(Ui.row(Ui.scrollTo(main, "长文")), "查看更多"));
        RichTextListActivity list = App.next(RichTextListActivity.class);
        Ui.tap(Ui.await(list, "东圳水库骑行路线"));
        RichTextDetailActivity detail = App.next(RichTextDetailActivity.class);
        Ui.await(detail, "水库边的路很适合傍晚兜风。");

        // its own article's menu offers deleting it
        App.click(((ActivityRichTextDetailBinding) detail.binding).moreButton);
        App.until("the menu", () -> App.find(R.id.share_layout_delete) != null && App.find(R.id.share_layout_delete).isShown());
        App.click(App.find(R.id.share_layout_delete));
        App.until("the article deleted", detail::isFinishing);

        // the list reloads without it, and the feed under it drops it
        App.settle(500);
        assertNull(Ui.text(list, "东圳水库骑行路线"));
        Ui.await(list, "π1 半年用车小结");
        RecyclerView feed = (RecyclerView) Ui.row(Ui.scrollTo(main, "长文")).getParent();
        for (Object item : ((RecommendAdapter) feed.getAdapter()).getData()) {
            assertFalse(item instanceof DynamicNewResponse.DynamicDataNew
                    && "东圳水库骑行路线".equals(((DynamicNewResponse.DynamicDataNew) item).getTitle()));
        }
    }

    /** An article opened from its author's profile over another one, then closed: a like on the one under it counts there. */
    @Test
    public void aLikeOnAnArticleUnderAnotherCountsOnItsOwn() throws Exception {
        String article = ownArticle("木兰溪夜骑", "沿着木兰溪骑到玉湖公园。", 2);
        String other = ownArticle("九鲤湖一日", "山路多弯，动能回收很好用。", 2);
        StubServer.updateRecord("articles", other, "{\"_likes\":[\"2\",\"3\"]}");
        try {
            Account.login("13800000001");
            MyPublishActivity mine = myPosts(Ui.community());
            Ui.tapRow(Ui.scrollTo(mine, "木兰溪夜骑"));
            RichTextDetailActivity first = App.next(RichTextDetailActivity.class);
            Ui.await(first, "沿着木兰溪骑到玉湖公园。");

            App.click(first.findViewById(R.id.rich_text_user_imageView));
            ProfileActivity profile = App.next(ProfileActivity.class);
            Ui.tapRow(Ui.scrollTo(profile, "九鲤湖一日"));
            RichTextDetailActivity second = App.next(RichTextDetailActivity.class);
            Ui.await(second, "山路多弯，动能回收很好用。");
            second.finish();
            profile.finish();
            App.idle();

            // the first article had no likes: the heart counts one, not the other article's two and this one
            ActivityRichTextDetailBinding binding = (ActivityRichTextDetailBinding) first.binding;
            App.click(binding.commentBar);
            App.until("the like counted", () -> "1".contentEquals(binding.descriptionText.getText()));
        } finally {
            // taken down, so that the lists stay as the other tests find them
            StubServer.updateRecord("articles", article, "{\"status\":0}");
            StubServer.updateRecord("articles", other, "{\"status\":0}");
        }
    }

    /** An article opened from the feed, left for another app and come back to, then closed: its feed row keeps one cover. */
    @Test
    public void anArticleLeftAndReturnedToKeepsOneCoverInTheFeed() {
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, "半年跑了 9000 公里"));
        RichTextDetailActivity detail = App.next(RichTextDetailActivity.class);
        Ui.await(detail, "半年跑了 9000 公里，聊聊感受。");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        App.idle();
        assertEquals(1, Ui.post(Ui.row(Ui.scrollTo(main, "半年跑了 9000 公里"))).getFileList().size());
    }
}
