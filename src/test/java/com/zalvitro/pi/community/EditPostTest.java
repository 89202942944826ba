package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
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

import unnamed.DynamicEditBinding;

/** J49: the owner edits the text of a post of his from its detail page. */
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
        App.until("the edit button of one's own post", () -> detail.binding.iconImage.getVisibility() == View.VISIBLE);

        App.click(detail.binding.iconImage);
        DynamicEditActivity edit = App.next(DynamicEditActivity.class);
        DynamicEditBinding binding = (DynamicEditBinding) edit.binding;
        App.until("the post's text to edit", () -> binding.topicEditText.getText().toString().contains("续航完全够用"));
        Views.type(binding.topicEditText, "第一次开π3去湄洲岛，续航完全够用，回程还剩一半电！");
        App.click(binding.titleBar.getRightTextView());
        App.until("the edit sent", edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        Ui.scrollTo(main, "回程还剩一半电");
    }
}
