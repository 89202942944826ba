package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J47: a logged-in owner likes a post, comments on it and follows its author. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InteractTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void likeCommentAndFollowOnAPost() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        Ui.tapRow(Ui.scrollTo(main, "新手求问：家里没有充电桩"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, "新手求问：家里没有充电桩，大家都在哪充电？");

        // like: the post had no likes, the count by the heart shows 1
        TextView likes = (TextView) detail.binding.phoneText;
        App.click(detail.binding.arrowImage);
        App.until("the like counted", () -> "1".contentEquals(likes.getText()));

        // comment: the box at the bottom opens the input, the comment shows in the list
        App.click(detail.binding.logoutText);
        App.until("the comment input", () -> App.find(R.id.edit_comment) != null);
        ((EditText) App.find(R.id.edit_comment)).setText("这个续航很不错");
        App.click(App.find(R.id.send_button));
        Ui.scrollTo(detail, "这个续航很不错");

        // follow the author from the post's header
        TextView follow = (TextView) detail.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        App.click(follow);
        App.until("following", () -> !"关注".contentEquals(follow.getText()));
        App.Screens.shot(detail);
    }
}
