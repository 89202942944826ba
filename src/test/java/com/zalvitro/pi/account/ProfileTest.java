/*
 * Drives the public and own profile, follower, like, report and block-list screens under
 * Robolectric, one scenario per test, each logging in with Account.login before it opens a screen.
 * Screens start from intents that carry a user id and whether the profile is the viewer's own. The
 * helpers then wait on a view's text, count or visibility before acting on it. Some tests seed
 * records into StubServer before a list loads, so the screen has rows to show. Lists are measured
 * and laid out at 1080 by 1600 before rows are read, and the main looper is idled for two seconds
 * after each test.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.blacklist.BlackListActivity;
import com.zalvitro.pi.ui.my.FollowerUserActivity;
import com.zalvitro.pi.ui.my.LikeActivity;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.my.ReportActivity;
import com.zalvitro.pi.ui.my.ReportResultActivity;
import com.zalvitro.pi.ui.my.profile.DynamicFragment;

import java.io.IOException;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import unnamed.UserSession;

/** A user's public profile: follow, followers, likes, report, block, my background; the block list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, so each scenario starts with the test server prepared.
     */
    @Before
    public void setUp() {
        Account.server();
    }

    /**
     * Runs after every test and lets two seconds of main-looper time pass, so posted work finishes
     * before the next test. It is also called directly in the middle of the first follow test.
     */
    @After
    public void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The profile of the seed's first user, as an avatar in the community opens it for someone else. */
    private static ProfileActivity profileOfTheDemoOwner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra("extra_is_self", false);
        intent.putExtra("user_id", "1");
        ProfileActivity profile = App.start(ProfileActivity.class, intent);
        App.until("the profile", () -> profile.binding.userNameText.getText().length() > 0);
        return profile;
    }

    /** My own profile, as the My tab opens it. */
    private static ProfileActivity myProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra("extra_is_self", true);
        intent.putExtra("user_id", unnamed.UserSession.getUserId());
        ProfileActivity profile = App.start(ProfileActivity.class, intent);
        App.until("the profile", () -> profile.binding.expandedMyInfoText.getText().length() > 0);
        return profile;
    }

    /**
     * Reads the most recently shown popup window and fails the test if there is none. When one
     * popup opens another, as the block menu does, a second call returns the newer popup.
     */
    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", popup);
        return popup.getContentView();
    }

    /**
     * Parses a counter view's text as a plain integer. Any other text, such as an empty string or
     * a grouped number, throws NumberFormatException and fails the test.
     */
    private static int count(android.widget.TextView number) {
        return Integer.parseInt(number.getText().toString());
    }

    /**
     * Returns 0 while the adapter is still unset. That lets the conditions passed to App.until be
     * checked before the list has loaded, without a NullPointerException.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void followAUserAndSeeTheirFollowersAndLikes() {
        // Reads the follower count before following, so the later checks compare against it. For
        // example, if the counter shows 4, the wait expects 5 and the follower list expects 5
        // rows.
        Account.login("13900000031");
        ProfileActivity profile = profileOfTheDemoOwner();
        assertEquals("π车主小林", profile.binding.userNameText.getText().toString());
        assertEquals(View.VISIBLE, profile.binding.rowFollow.getVisibility());
        int fans = count(profile.binding.fanNumberText);

        App.click(profile.binding.followText);
        // Following should raise the counter by exactly one and hide the follow bar, so both are
        // waited on separately.
        App.until("the follow", () -> count(profile.binding.fanNumberText) == fans + 1);
        App.until("the follow bar gone", () -> profile.binding.rowFollow.getVisibility() == View.GONE);

        // Despite its name, followingLinearLayout opens the followers list, which is titled as the
        // other user's fans. Its row count must include the new follower.
        App.click(profile.binding.followingLinearLayout);
        FollowerUserActivity followers = App.next(FollowerUserActivity.class);
        assertEquals("TA的粉丝", followers.binding.titleBar.getCenterTextView().getText().toString());
        App.until("the followers", () -> rows(followers.binding.recyclerView) == fans + 1);

        // Idles two seconds of looper time before the second navigation, so the followers screen
        // has settled before the like layout is clicked.
        pause();
        App.click(profile.binding.likeLinearLayout);
        LikeActivity likes = App.next(LikeActivity.class);
        assertEquals("TA的点赞", likes.binding.titleBar.getCenterTextView().getText().toString());
    }

    /**
     * Opens the follower list for user "1" directly by intent and follows the first row. It then
     * forces that row to bind again with notifyItemChanged, so the assertion checks the state kept
     * by the adapter, not only the text left on the old view.
     */
    @Test
    public void aFollowFromTheFollowerListStaysWhenTheRowIsBoundAgain() {
        Account.login("13900000039");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerUserActivity.class);
        intent.putExtra("extra_is_self", false);
        intent.putExtra("extra_follower_or_following", 2);
        intent.putExtra("user_id", "1");
        FollowerUserActivity followers = App.start(FollowerUserActivity.class, intent);
        RecyclerView list = followers.binding.recyclerView;
        App.until("the followers", () -> list.getChildCount() > 0);
        // Takes the follow button from the first visible child; the wait just before it guarantees
        // that at least one child exists.
        android.widget.TextView follow = list.getChildAt(0).findViewById(R.id.follow);
        assertEquals("关注", follow.getText().toString());
        App.click(follow);
        App.until("following", () -> !"关注".contentEquals(follow.getText()));

        list.getAdapter().notifyItemChanged(0);
        App.idle();
        // Looks up the first row's button again instead of reusing the old reference, because the
        // rebind may have put a different view there.
        assertEquals("已关注", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.follow)).getText().toString());
    }

    /**
     * On the viewer's own profile the follow row must be gone, and tapping the info text must open
     * the edit screen.
     */
    @Test
    public void myOwnProfileShowsHowCompleteItIsAndLeadsToTheEditScreen() {
        Account.login("13800000001");
        ProfileActivity profile = myProfile();
        assertEquals(View.GONE, profile.binding.rowFollow.getVisibility());

        App.click(profile.binding.expandedMyInfoText);
        App.next(com.zalvitro.pi.ui.my.MyInfoActivity.class);
    }

    @Test
    public void reportAUser() {
        Account.login("13900000032");
        ProfileActivity profile = profileOfTheDemoOwner();
        App.click(profile.binding.expandedMoreButton);
        App.click(latestPopup().findViewById(R.id.report));
        ReportActivity report = App.next(ReportActivity.class);
        assertEquals("π车主小林", report.binding.textView2.getText().toString());

        App.click(report.binding.textView1); // no reason picked: nothing is sent
        App.settle(300);
        assertTrue(!report.isFinishing());
        assertTrue("a reason and the submit can be read", Views.contrast(report.findViewById(R.id.textView)) > 2
                && Views.contrast(report.binding.textView1) > 2);
        App.click(report.findViewById(R.id.textView3));
        assertTrue("the chosen reason can be read", Views.contrast(report.findViewById(R.id.textView3)) > 2);
        App.click(report.binding.textView1);
        App.next(ReportResultActivity.class);
        assertTrue(report.isFinishing());
    }

    @Test
    public void blockAUserThenUnblockThemFromTheBlockList() {
        Account.login("13900000033");
        ProfileActivity profile = profileOfTheDemoOwner();
        App.click(profile.binding.expandedMoreButton);
        App.click(latestPopup().findViewById(R.id.blacklist));
        App.click(latestPopup().findViewById(R.id.views_tv_do_withdraw));
        App.until("the block", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        BlackListActivity blocked = App.start(BlackListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        RecyclerView list = blocked.binding.content.recyclerView;
        App.until("the blocked user", () -> rows(list) == 1);
        // A RecyclerView creates child views only during a layout pass, so it is given an exact
        // size and laid out before getChildAt is called.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertEquals("π车主小林", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        App.click(list.getChildAt(0).findViewById(R.id.click_delete));
        App.until("the list empty", () -> rows(list) == 0);
    }

    @Test
    public void twoQuickUnblocksEachRemoveTheirOwnRow() throws InterruptedException {
        Account.login("13900000036");
        for (int other = 1; other <= 3; other++) {
            StubServer.addRecord("blacks", "{\"userId\":\"" + UserSession.getUserId() + "\",\"blackUserId\":" + other + "}");
        }
        BlackListActivity blocked = App.start(BlackListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        RecyclerView list = blocked.binding.content.recyclerView;
        App.until("the blocked users", () -> rows(list) == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // the second tap comes before the app has handled the first one's answer
        list.getChildAt(0).findViewById(R.id.click_delete).performClick();
        Thread.sleep(1000);
        list.getChildAt(1).findViewById(R.id.click_delete).performClick();
        App.until("two rows gone", () -> rows(list) == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // The row that is left must be the user who was not unblocked. Its name is checked after a
        // fresh layout, because the earlier children were removed.
        assertEquals("骑行π", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void anUnblockTappedWhileTheListRefreshesIsTakenQuietly() {
        Account.login("13900000038");
        StubServer.addRecord("blacks", "{\"userId\":\"" + UserSession.getUserId() + "\",\"blackUserId\":1}");
        BlackListActivity blocked = App.start(BlackListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        RecyclerView list = blocked.binding.content.recyclerView;
        App.until("the blocked user", () -> rows(list) == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        View unblock = list.getChildAt(0).findViewById(R.id.click_delete);

        // the user pulls the list down, then taps the row's unblock before the fresh list comes
        RefreshLayout refresh = blocked.binding.content.refreshLayout;
        refresh.autoRefresh();
        // Runs main-looper tasks one at a time until the refresh reaches Refreshing or
        // RefreshFinish. The cap of 10000 steps stops the loop if the state never changes, and the
        // assertion that follows reports that case.
        for (int i = 0; i < 10000 && refresh.getState() != RefreshState.Refreshing
                && refresh.getState() != RefreshState.RefreshFinish; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // a step at a time, so the fresh list's answer waits
        }
        assertTrue("the list refreshes",
                refresh.getState() == RefreshState.Refreshing || refresh.getState() == RefreshState.RefreshFinish);
        unblock.performClick();
        App.until("the fresh list", () -> rows(list) == 1);
        assertTrue(!blocked.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the background's pixels are read as a phone shows them
    public void pickACroppedPhotoAsMyBackground() throws IOException {
        Account.login("13900000034");
        // Storage permissions are granted before the profile opens, so the gallery path is not
        // stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = myProfile();

        App.click(profile.binding.backgroundImage);
        // The background tap shows a popup whose options sit in a RecyclerView. That list is laid
        // out at a fixed size so its children exist before the second option is clicked.
        RecyclerView items = latestPopup().findViewById(R.id.recycler_view);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1600);
        App.click(items.getChildAt(1)); // 从相册选择

        // the gallery answers with the picked photo; the system cropper writes its square where it is told
        int teal = Color.rgb(0x1E, 0xA8, 0x96);
        Picker.galleryAndCrop(profile, teal, 1125, 1125);

        // uploaded to the storage, saved as the background, and the profile reloaded shows it
        App.until("the new background", () -> close(teal, centre(profile.binding.backgroundImage.getDrawable())));
    }

    @Test
    public void myFirstPostTakesThePlaceOfTheEmptyHint() {
        Account.login("13900000035");
        ProfileActivity profile = myProfile();
        DynamicFragment posts = null;
        // Scans every attached fragment for the posts tab. If there are several, the last
        // DynamicFragment in the list is used.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                posts = (DynamicFragment) f;
            }
        }
        assertNotNull("the posts tab", posts);
        View empty = posts.binding.ownEmptyLayout;
        View content = posts.binding.contentLayout;
        App.until("the empty hint", () -> empty.getVisibility() == View.VISIBLE);

        StubServer.addRecord("posts", "{\"userId\":\"" + unnamed.UserSession.getUserId() + "\",\"type\":1,"
                + "\"content\":\"今天第一次发动态\",\"fileList\":[],\"createTime\":\"2024-10-05 10:00:00\",\"status\":1}");
        EventBus.getDefault().post(new ReleaseEvent(ReleaseEvent.DYNAMIC, true)); // what publishing a post sends
        App.until("my post", () -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void myProfileTurnedSidewaysStillShowsMyPosts() {
        Account.login("13900000037");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra("extra_is_self", true);
        intent.putExtra("user_id", unnamed.UserSession.getUserId());
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        App.idle();
        controller.recreate(); // what turning the phone does
        App.idle();
        DynamicFragment posts = null;
        // The fragments are read from controller.get(), because recreate replaces the activity
        // instance and the old one's fragment manager no longer shows the screen.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                posts = (DynamicFragment) f;
            }
        }
        View empty = posts.binding.ownEmptyLayout;
        App.until("my empty hint", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullingUpMyEmptyFollowerListIsTakenQuietly() {
        Account.login("13900000036");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerUserActivity.class);
        intent.putExtra("extra_is_self", true);
        intent.putExtra("extra_follower_or_following", 2);
        FollowerUserActivity followers = App.start(FollowerUserActivity.class, intent);
        App.until("the empty list", () -> followers.binding.emptyView.getVisibility() == View.VISIBLE);

        pullUpQuietly(followers.binding.refreshLayout);
    }

    @Test
    public void pullingUpMyEmptyLikeListIsTakenQuietly() {
        Account.login("13900000037");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LikeActivity.class);
        intent.putExtra("extra_is_self", true);
        intent.putExtra("user_id", unnamed.UserSession.getUserId());
        LikeActivity likes = App.start(LikeActivity.class, intent);
        App.until("the empty list", () -> likes.binding.emptyView.getVisibility() == View.VISIBLE);

        pullUpQuietly(likes.binding.refreshLayout);
    }

    /** Pulls up for more on a list; no crash screen follows. */
    private static void pullUpQuietly(RefreshLayout refresh) {
        // Drains every intent already started, so the assertion after the load-more sees only
        // intents started by it.
        while (App.nextIntent() != null) {
            // what came before
        }
        refresh.autoLoadMore();
        App.settle(2000);
        // A null next intent means that no activity was started during the two seconds of settling
        // after the load-more.
        assertNull("no crash screen", App.nextIntent());
    }

    /**
     * Returns the ARGB value of the middle pixel, at width/2 and height/2, for a BitmapDrawable.
     * It returns 0 for any other drawable or for null, because instanceof is false for null.
     */
    private static int centre(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Each channel must differ by less than 8, and alpha is not compared. For example, against
     * teal (30, 168, 150), an actual value of (35, 170, 143) passes, but (30, 168, 158) fails on
     * blue.
     */
    private static boolean close(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }
}
