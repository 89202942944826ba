/*
 * Tests logging in on another screen by scanning its QR code. Because the camera gives no frames,
 * the code comes from a generated PNG fed back through the scanner's photo picker. photoOf draws a
 * QR code for a given text onto a white 400-pixel square and saves it to the cache directory. scan
 * starts the scanner, checks that the photo button opens MatisseActivity, and answers that request
 * with the file's path. It then returns the result screen that the scanner opens. Tests check the
 * login confirmation, the message for a photo without a code, and the message for a code from
 * elsewhere.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Devices;
import com.zalvitro.pi.ui.account.scan.BarcodeScanningActivity;
import com.zalvitro.pi.ui.account.scan.ScanResultActivity;
import com.zhihu.matisse.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan the code another screen shows to log in there. The code comes from a photo picked in the
 * scanner (the camera gives no frames here); the scanner finds it in the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels are read as a phone reads them
public class ScanTest {

    /**
     * Starts the test server, sets up the back camera through Devices and grants the needed
     * permissions before the scanner is opened.
     */
    @Before
    public void setUp() {
        App.server();
        Devices.backCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A photo of a screen showing this code, as a picture file on the phone. */
    private static File photoOf(String code) throws WriterException, IOException {
        // The 300-pixel code is drawn at offset 50 on a 400-pixel canvas, which leaves a 50-pixel
        // white margin on every side, since 50 + 300 + 50 = 400. That white border is the quiet
        // zone a QR decoder expects around a code.
        int size = 400;
        Bitmap photo = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // A null code leaves a plain white image, which is how the no-code test gets a photo with
        // nothing to find.
        if (code != null) {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    photo.setPixel(50 + x, 50 + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        // System.nanoTime() in the name keeps each photo's file apart from those written by
        // earlier scans.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the photo in the scanner's picker and waits for the result screen the scanner opens. */
    private static ScanResultActivity scan(File photo) {
        BarcodeScanningActivity scanner = App.start(BarcodeScanningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BarcodeScanningActivity.class));
        // The wait requires the scan frame to have a width, which shows the camera preview has
        // been laid out, before the photo button is used.
        App.until("the camera", () -> scanner.findViewById(R.id.view_rect).getWidth() > 0);
        App.settle(500);
        App.click(scanner.findViewById(R.id.live_select_photo));
        Intent picker = App.nextIntent();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // the picker answers with the path of the photo the user tapped
        Intent picked = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        picked.putStringArrayListExtra("extra_result_selection_path", paths);
        shadowOf(scanner).receiveResult(picker, android.app.Activity.RESULT_OK, picked);
        App.idle();
        // The scanner must show the picked bitmap, open the result screen and finish itself. This
        // happens for codes that decode and for photos that do not.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.img_scan_bitmap).getVisibility());
        ScanResultActivity result = App.next(ScanResultActivity.class);
        assertTrue(scanner.isFinishing());
        return result;
    }

    @Test
    public void scanTheCodeOfAnotherScreenAndConfirmTheLogin() throws Exception {
        Account.login("13800000001");
        ScanResultActivity result = scan(photoOf("https://www.yudo.example/pc/login?type=1&uuid=7f3c21"));
        assertEquals(View.VISIBLE, result.binding.layoutLoginConfirm.getVisibility());

        App.click(result.binding.btnConfirmLogin);
        App.until("the login on the other screen", result::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWithoutACodeSaysSo() throws Exception {
        Account.login("13800000001");
        ScanResultActivity result = scan(photoOf(null));
        assertEquals(View.VISIBLE, result.binding.layoutResultFailure.getVisibility());
        assertEquals("该图片未检测到二维码", result.binding.tvResultMessage.getText().toString());
    }

    @Test
    public void aCodeOfAnotherAppIsRefused() throws Exception {
        Account.login("13800000001");
        ScanResultActivity result = scan(photoOf("https://shop.example/item/42"));
        assertEquals("该二维码不属于示例应用", result.binding.tvResultMessage.getText().toString());
    }
}
