/*
 * Tests real-name verification: the user types a name and an ID number, adds three photos through
 * the gallery-and-crop path, and submits. Each photo is picked from a popup list and handed back
 * by Picker.galleryAndCrop as a solid-coloured 800 by 500 image. The photo counts as kept once its
 * sample tile is hidden. A good submission must show a result popup whose button finishes the
 * screen with RESULT_OK. A bad ID number or a missing photo must each show a toast and leave the
 * screen open.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.realname.RealNameActivity;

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

/** Real-name verification with the ID card's two sides and a handheld photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos' pixels are read as a phone reads them
public class RealNameTest {

    /**
     * Starts the test server, sets up Picker's file provider and grants phone, camera and storage
     * permissions before any screen opens, so no permission prompt interrupts a test.
     */
    @Before
    public void setUp() {
        App.server();
        Picker.fileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Starts the verification screen from a plain intent with no extras.
     */
    private static RealNameActivity realName() {
        return App.start(RealNameActivity.class, new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
    }

    /** Taps a photo tile, picks a photo in the gallery, and the crop screen writes the cropped picture. */
    private static void photo(RealNameActivity screen, View tile, int color) throws IOException {
        App.click(tile);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1600);
        App.click(rows.getChildAt(1));
        Picker.galleryAndCrop(screen, color, 800, 500);
        App.until("the photo kept", () -> tile.getVisibility() == View.GONE);
    }

    @Test
    public void verifyWithTheIdCardPhotos() throws IOException {
        Account.login("13900000041");
        RealNameActivity screen = realName();
        Views.type(Views.input(screen, 0), "王小明");
        Views.type(Views.input(screen, 1), "11010519491231002X");
        // The submit button becomes enabled once both fields are filled, and the photos are only
        // added after that.
        App.until("the submit button", screen.binding.submitButton::isEnabled);

        // The three tiles are filled in the order 2, 1, 3, each with a different colour so the
        // photos are not identical.
        photo(screen, screen.binding.sampleImage2, Color.rgb(0xEE, 0xCC, 0x99));
        photo(screen, screen.binding.sampleImage1, Color.rgb(0x99, 0xCC, 0xEE));
        photo(screen, screen.binding.sampleImage3, Color.rgb(0xCC, 0xEE, 0x99));
        App.click(screen.binding.submitButton);

        // The lambda can capture only effectively final locals, so a one-element array carries the
        // matching popup out of the wait.
        PopupWindow[] done = new PopupWindow[1];
        App.until("the verification", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View known = popup == null ? null : popup.getContentView().findViewById(R.id.views_tv_known);
            // Only a showing popup whose acknowledge button is visible counts, so an earlier
            // popup, such as the photo menu, is not taken for the result.
            if (known != null && known.getVisibility() == View.VISIBLE && popup.isShowing()) {
                done[0] = popup;
                return true;
            }
            return false;
        });
        View dialog = done[0].getContentView();
        assertEquals("提交成功", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("您的实名认证信息已提交", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        App.click(dialog.findViewById(R.id.views_tv_known));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aWrongIdNumberOrAMissingPhotoShowsTheCodesMessage() {
        Account.login("13900000042");
        RealNameActivity screen = realName();
        Views.type(Views.input(screen, 0), "王小明");
        Views.type(Views.input(screen, 1), "110105194912310021");
        App.click(screen.binding.submitButton);
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());

        Views.type(Views.input(screen, 1), "11010519491231002X");
        App.click(screen.binding.submitButton);
        assertEquals("请上传身份证人像面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
