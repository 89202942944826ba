/*
 * Tests the MyInfoActivity edits. Each edit opens a row by its label, changes the value in the
 * screen that row starts, hands the result back with Results.deliver, and waits until the edit
 * screen shows the new value. Gender and avatar use a popup list whose rows are tapped after a
 * forced layout. The avatar goes through Picker's gallery and crop steps and is checked by
 * reopening the edit screen until the server's avatar path appears. The gender test restores the
 * old value so later tests see the account unchanged.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.my.ChangeHobbiesActivity;
import com.zalvitro.pi.ui.my.ChangeNicknameActivity;
import com.zalvitro.pi.ui.my.ChangeSignatureActivity;
import com.zalvitro.pi.ui.my.MyInfoActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile (nickname, signature, hobbies, gender, avatar) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar photo's pixels are read as a phone reads them
public class ProfileEditTest {

    @Before
    public void setUp() {
        App.server();
        Picker.fileProvider(); // the crop screen writes the picture it is given through it
        // Camera, storage and phone-state permissions are granted before any screen opens, so the
        // photo flow does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The edit screen, as the profile's edit button opens it, with the account's info loaded. */
    private static MyInfoActivity myInfo() {
        MyInfoActivity info = App.start(MyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class));
        // The account's info loads after the screen opens. A non-empty name means it has arrived.
        App.until("the account's info", () -> info.viewModel.name.get() != null && !info.viewModel.name.get().isEmpty());
        return info;
    }

    /** The row of the edit screen with this label. */
    private static View row(MyInfoActivity info, String label) {
        // The tap goes to the label's parent view, the whole row, not to the label.
        return (View) Views.withText(info.getWindow().getDecorView(), label).getParent();
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", popup);
        return popup.getContentView();
    }

    /** Taps a row of a list, laid out as on a phone screen. */
    private static void tapRow(RecyclerView list, int row) {
        // Measured and laid out at 1080×1600 so the list has rows up to the one tapped. The assert
        // fails if the index is past them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertTrue("row " + row, list.getChildCount() > row);
        App.click(list.getChildAt(row));
    }

    @Test
    public void editNicknameSignatureAndHobbies() {
        Account.login("13900000021");
        MyInfoActivity info = myInfo();
        // The returned view is unused. The call itself looks up the logged-in phone's text on the
        // screen.
        Views.withText(info.getWindow().getDecorView(), "13900000021");

        App.click(row(info, "昵称"));
        ChangeNicknameActivity nickname = App.next(ChangeNicknameActivity.class);
        Views.type(Views.input(nickname, 0), "林间小π");
        // The title bar's right text saves the nickname.
        App.click(nickname.binding.titleBar.getRightTextView());
        Results.deliver(info, nickname);
        App.until("the new nickname", () -> "林间小π".equals(info.viewModel.nickName.get()));
        Views.withText(info.getWindow().getDecorView(), "林间小π");

        App.click(row(info, "个性签名"));
        ChangeSignatureActivity signature = App.next(ChangeSignatureActivity.class);
        Views.type(Views.input(signature, 0), "周末去海边充电");
        // The counter shows the typed length: the signature is 7 characters.
        assertEquals("7", signature.binding.countView.getText().toString());
        App.click(signature.binding.titleBar.getRightTextView());
        Results.deliver(info, signature);
        App.until("the new signature", () -> "周末去海边充电".equals(info.binding.signatureText.getText().toString()));

        App.click(info.binding.hobbyRow);
        ChangeHobbiesActivity hobbies = App.next(ChangeHobbiesActivity.class);
        App.until("the hobbies", () -> hobbies.binding.recyclerView.getAdapter().getItemCount() > 2);
        // titleView is the confirm action and is disabled until a hobby is picked.
        assertFalse("nothing picked yet", hobbies.binding.titleView.isEnabled());
        // Row 1 is expected to be the hobby that appears afterwards as the only chip.
        tapRow(hobbies.binding.recyclerView, 1);
        App.click(hobbies.binding.titleView);
        Results.deliver(info, hobbies);
        App.until("the hobby chip", () -> info.binding.hobbyContainer.getChildCount() == 1);
        Views.withText(info.binding.hobbyContainer, "摄影");
    }

    @Test
    public void aCarOwnerPicksAGender() {
        // the gender, birthday, area and trade rows answer car owners (the seed's second account has a car)
        Account.login("13800000002");
        MyInfoActivity info = myInfo();
        // The starting gender is kept so it can be put back at the end.
        String was = info.viewModel.genderText.get();
        App.click(row(info, "性别"));
        // Row 2 of the gender list is expected to set 女.
        tapRow(latestPopup().findViewById(R.id.recycler_view), 2);
        App.until("the new gender", () -> "女".equals(info.viewModel.genderText.get()));

        // back as it was, for the other tests of this run
        pause();
        App.click(row(info, "性别"));
        // The row to restore is the saved text's index in R.array.sex, which relies on the list's
        // rows following that array's order.
        tapRow(latestPopup().findViewById(R.id.recycler_view), java.util.Arrays.asList(info.getResources().getStringArray(R.array.sex)).indexOf(was));
        App.until("the gender back", () -> was.equals(info.viewModel.genderText.get()));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        Account.login("13900000021");
        MyInfoActivity info = myInfo();
        App.click(row(info, "昵称"));
        ChangeNicknameActivity nickname = App.next(ChangeNicknameActivity.class);
        // Two spaces count as an empty nickname: the toast shows and the screen stays open.
        Views.type(Views.input(nickname, 0), "  ");
        App.click(nickname.binding.titleBar.getRightTextView());

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void changeTheAvatarWithAPhotoFromTheGallery() throws IOException {
        Account.login("13900000022");
        MyInfoActivity info = myInfo();
        App.click(info.binding.avatarLayout);
        // Row 1 of the avatar popup is the gallery choice.
        tapRow(latestPopup().findViewById(R.id.recycler_view), 1);
        // the gallery answers with the photo the user picked, the crop screen writes the cropped square where it is told
        Picker.galleryAndCrop(info, Color.rgb(0x2F, 0x6B, 0xFF), 800, 800);

        // the edit screen opened again shows the avatar the server now has
        String avatar = null;
        // Up to 15 tries, one second apart, each opening the edit screen again, until the avatar
        // URL lies under /files/avatar/.
        for (int tries = 0; tries < 15 && (avatar == null || !avatar.contains("/files/avatar/")); tries++) {
            App.settle(1000);
            avatar = myInfo().viewModel.avatar.get();
        }
        assertTrue("uploaded avatar: " + avatar, avatar != null && avatar.contains("/files/avatar/"));
    }

}
