/*
 * Tests that log in with the post's phone number, open the post from the community feed, and reach
 * the edit screen through the detail page's edit button. One test replaces the text and expects
 * the feed to show the new wording. The other adds a picked PNG and expects the feed to list the
 * two old pictures, in order, followed by the uploaded one. Content arrives asynchronously, so
 * every step waits with App.until instead of asserting at once.
 */
package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityDynamicEditBinding;

/** The owner edits a post of his from its detail page: its text, or adds a picture to those it has. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPostTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theOwnerEditsHisPost() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, "第一次开π3去湄洲岛"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, "第一次开π3去湄洲岛，续航完全够用！");
        App.until("the edit button of one's own post", () -> detail.binding.editImage.getVisibility() == View.VISIBLE);

        App.click(detail.binding.editImage);
        DynamicEditActivity edit = App.next(DynamicEditActivity.class);
        // The binding field is cast to the generated edit-screen binding so the test can reach the
        // edit screen's own views.
        ActivityDynamicEditBinding binding = (ActivityDynamicEditBinding) edit.binding;
        // Typing before the old text has loaded could have that load overwrite the new text, so
        // the test waits for it first.
        App.until("the post's text to edit", () -> binding.topicEditText.getText().toString().contains("续航完全够用"));
        Views.type(binding.topicEditText, "第一次开π3去湄洲岛，续航完全够用，回程还剩一半电！");
        App.click(binding.titleBar.getRightTextView());
        // The edit screen finishing is the sign that the send completed; the toast is then checked
        // for the success message.
        App.until("the edit sent", edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        Ui.scrollTo(main, "回程还剩一半电");
    }

    @Test
    public void aPictureAddedToHisPostIsUploadedAndTheOthersKept() throws Exception {
        Account.login("13800000001");
        Picker.allow();
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, "第一次开π3去湄洲岛"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        App.until("the edit button of one's own post", () -> detail.binding.editImage.getVisibility() == View.VISIBLE);
        App.click(detail.binding.editImage);
        DynamicEditActivity edit = App.next(DynamicEditActivity.class);
        ActivityDynamicEditBinding binding = (ActivityDynamicEditBinding) edit.binding;
        // Waiting until both existing pictures are listed lets the new one land third, so the
        // indexes checked below are 0 and 1 for the old pictures and 2 for the added one.
        App.until("the post's two pictures", () -> binding.recyclerView.getAdapter().getItemCount() == 2);

        App.click(binding.textView1);
        Picker.pick(edit, "image/png", Picker.picture());
        App.click(binding.titleBar.getRightTextView());
        App.until("the edit sent", edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // the same post now has its two pictures and the new one from the storage
        DynamicNewResponse.DynamicDataNew[] post = new DynamicNewResponse.DynamicDataNew[1];
        // The one-element array keeps the post read on the last poll, so the assertions below
        // check the same post that met the wait; the row is scrolled to and read again on each
        // poll.
        App.until("the post with three pictures in the feed", () -> (post[0] = Ui.post(Ui.row(Ui.scrollTo(main, "第一次开π3去湄洲岛"))))
                .getFileList().size() == 3);
        assertEquals(1, post[0].getId());
        assertTrue(post[0].getFileList().get(0).getFileUrl().endsWith("/img/post1a.png"));
        assertTrue(post[0].getFileList().get(1).getFileUrl().endsWith("/img/post1b.png"));
        DynamicNewResponse.FileData added = post[0].getFileList().get(2);
        // The URL must be a fresh PNG under /files/dynamic/, not one of the old paths; the URL
        // itself is the failure message.
        assertTrue(added.getFileUrl(), added.getFileUrl().matches("http://.+/files/dynamic/[-0-9a-f]+\\.png"));
        assertEquals(60, added.getWidth());
        assertEquals(40, added.getHeight());
    }
}
