/*
 * Robolectric tests that drive the post detail screen against the stub server: liking a post and a
 * comment, commenting, following from the detail header and from a feed row, and scrolling a long
 * reply popup. Each test reaches the detail either by tapping a feed row from Ui.community or by
 * starting DynamicDetailActivity directly with a post id, and then polls with App.until until the
 * UI or the adapter's data reaches the expected state. The private helpers build comment records
 * for the stub server and read a row's like count or the CommentData the list's adapter holds for
 * that row.
 */
package com.zalvitro.pi.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** A logged-in owner likes a post, comments on it, likes a comment and follows its author. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InteractTest {

    @Before
    public void setUp() {
        // Called before each test, so every test talks to the stub server.
        App.server();
    }

    @Test
    public void likeCommentAndFollowOnAPost() {
        Account.login("13800000001");
        MainActivity main = Ui.community();
        // Ui.scrollTo matches part of the post text, and Ui.tapRow taps the row holding it;
        // App.next then returns the detail activity that tap started.
        Ui.tapRow(Ui.scrollTo(main, "新手求问：家里没有充电桩"));
        DynamicDetailActivity detail = App.next(DynamicDetailActivity.class);
        Ui.await(detail, "新手求问：家里没有充电桩，大家都在哪充电？");

        // like: the post had no likes, the count by the heart shows 1
        TextView likes = (TextView) detail.binding.likeCountText;
        App.click(detail.binding.likeButton);
        // contentEquals compares the CharSequence directly, so the text needs no toString, and the
        // poll ends once the count reads exactly 1.
        App.until("the like counted", () -> "1".contentEquals(likes.getText()));

        // comment: the box at the bottom opens the input, the comment shows in the list
        App.click(detail.binding.commentHintText);
        // The input is looked up with App.find, not through the detail's own views, and is polled
        // for because it only appears after the tap.
        App.until("the comment input", () -> App.find(R.id.edit_comment) != null);
        ((EditText) App.find(R.id.edit_comment)).setText("这个续航很不错");
        App.click(App.find(R.id.send_button));
        Ui.scrollTo(detail, "这个续航很不错");

        // like another owner's comment (one like before): its count shows 2 and the server holds the like; a second tap takes it back
        String other = "荔城万达地下二层有快充";
        assertEquals("1", likes(Ui.scrollTo(detail, other)).getText().toString());
        // Ui.row climbs from the matched text to its list row, so the like icon tapped belongs to
        // that same comment.
        App.click(Ui.row(Ui.text(detail, other)).findViewById(R.id.like_icon_view));
        // Read straight after the click, with no wait, so the row must update its count at once;
        // the server's answer is checked separately below.
        assertEquals("2", likes(Ui.text(detail, other)).getText().toString());
        // Robolectric's shadow of the drawable reports the resource it was created from, which
        // must be the filled like icon.
        assertEquals("the liked icon, as a bound row shows it", R.mipmap.icon_yudo_like_fill,
                shadowOf(((ImageView) Ui.row(Ui.text(detail, other)).findViewById(R.id.like_icon_view)).getDrawable()).getCreatedFromResId());
        // Polls the adapter's item rather than the view, so it passes only once that comment's
        // data reads isLike 1.
        App.until("the like kept", () -> comment(Ui.text(detail, other)).getIsLike() == 1);
        assertEquals(2, comment(Ui.text(detail, other)).getLikeCount());
        // Liking a comment must leave the post's own count at 1.
        assertEquals("the post's own likes", "1", likes.getText().toString());
        // Lets 600 ms of pending work run before the second tap on the same icon.
        App.settle(600);
        App.click(Ui.row(Ui.text(detail, other)).findViewById(R.id.like_icon_view));
        // The second tap must bring isLike back to 0 and the count back to its starting 1.
        App.until("the like taken back", () -> comment(Ui.text(detail, other)).getIsLike() == 0);
        assertEquals("1", likes(Ui.text(detail, other)).getText().toString());

        // follow the author from the post's header
        TextView follow = (TextView) detail.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        App.click(follow);
        // Success is any label other than the unfollowed one, so the test does not depend on the
        // followed wording.
        App.until("following", () -> !"关注".contentEquals(follow.getText()));
        App.Screens.shot(detail);
    }

    @Test
    public void aFollowFromTheFeedStaysWhenTheRowIsBoundAgain() {
        // Logs in a different owner from likeCommentAndFollowOnAPost.
        Account.login("13800000241");
        MainActivity main = Ui.community();
        View row = Ui.row(Ui.scrollTo(main, "新手求问：家里没有充电桩"));
        TextView follow = row.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        App.click(follow);
        App.until("following", () -> !"关注".contentEquals(follow.getText()));
        // The followed label is kept to compare with what the row shows after it is bound again.
        String shown = follow.getText().toString();

        RecyclerView list = (RecyclerView) row.getParent();
        // notifyItemChanged at the row's adapter position makes the adapter bind that row once
        // more.
        list.getAdapter().notifyItemChanged(list.getChildAdapterPosition(row));
        App.idle();
        // The row is looked up again, since the rebind may place the post in a different view.
        TextView again = Ui.row(Ui.scrollTo(main, "新手求问：家里没有充电桩")).findViewById(R.id.tv_follow);
        assertEquals(shown, again.getText().toString());
    }

    @Test
    public void aLongReplyListStillShowsRepliesWhenScrolled() {
        // The post id comes back as a string; it is taken down in the finally block even when an
        // assertion fails.
        String post = Ui.videoPost("充电排队的经验", "[]");
        // Parent "0" makes a top-level comment; its returned id is the parent of the 15 replies
        // added next.
        String floor = StubServer.addRecord("comments", reply(post, "0", "一楼"));
        for (int i = 1; i <= 15; i++) {
            StubServer.addRecord("comments", reply(post, floor, "回复" + i));
        }
        try {
            // The detail is started directly, with the post id parsed to a long for the
            // dynamic_post_id extra.
            DynamicDetailActivity detail = App.start(DynamicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    DynamicDetailActivity.class).putExtra("dynamic_post_id", Long.parseLong(post)));
            App.click(Ui.row(Ui.scrollTo(detail, "一楼")).findViewById(R.id.reply_layout));
            App.until("the comment popup", () -> App.find(R.id.commentRecycler) != null);
            RecyclerView replies = (RecyclerView) App.find(R.id.commentRecycler);
            // Scrolling by 100000 pixels reaches the end of the list, so rows bound during the
            // scroll are the ones checked.
            replies.scrollBy(0, 100000);
            App.idle();
            for (int i = 0; i < replies.getChildCount(); i++) {
                View row = replies.getChildAt(i);
                // Adapter position 0 is left out; each other row on screen must show its
                // replyLayout.
                if (replies.getChildAdapterPosition(row) > 0) {
                    assertEquals(View.VISIBLE, row.findViewById(R.id.replyLayout).getVisibility());
                }
            }
        } finally {
            Ui.takeDown(post);
        }
    }

    /**
     * The post and parent ids go in unquoted as JSON numbers, and the text is inserted without
     * escaping, so it must not hold quotes or backslashes.
     */
    private static String reply(String post, String parent, String text) {
        return "{\"resType\":\"post\",\"resId\":" + post + ",\"userId\":2,\"content\":\"" + text + "\",\"parentId\":" + parent
                + ",\"createTime\":\"2024-10-06 10:00:00\",\"_likes\":[]}";
    }

    private static TextView likes(View inRow) {
        return Ui.row(inRow).findViewById(R.id.likeCount_text);
    }

    /** The comment a row of the detail's list shows, as the server last sent it. */
    private static CommentResponse.CommentData comment(View inRow) {
        View row = Ui.row(inRow);
        RecyclerView list = (RecyclerView) row.getParent();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Adapter positions count header views, so the header count is subtracted: with one
        // header, the row at position 3 is item 2.
        return (CommentResponse.CommentData) adapter.getItem(list.getChildAdapterPosition(row) - adapter.getHeaderLayoutCount());
    }
}
