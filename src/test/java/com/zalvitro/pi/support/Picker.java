package com.zalvitro.pi.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.MatisseActivity;
import com.zhihu.matisse.internal.entity.Item;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * What the user picks: a photo or a video on the device, handed back as the media picker does, or a photo from the
 * gallery that the system's crop screen then crops.
 */
public final class Picker {
    private Picker() {
    }

    /** The grants the screens ask for before they open the picker (camera, microphone, storage). */
    public static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 60x40 photo on the device. */
    public static File picture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            solid(0xFF3366CC, 60, 40).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** The smallest MP4 the storage reads a frame size from: a file type box and a movie box with one track header. */
    public static File video(int width, int height) throws Exception {
        ByteBuffer tkhd = ByteBuffer.allocate(92).putInt(92).put("tkhd".getBytes(StandardCharsets.US_ASCII));
        tkhd.putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(0); // version 0, flags, times, track 1, duration
        tkhd.position(tkhd.position() + 8 + 8); // reserved, layer, group, volume, reserved
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
            tkhd.putInt(m); // identity matrix
        }
        tkhd.putInt(width << 16).putInt(height << 16);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drive.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ByteBuffer.allocate(16).putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0).array());
            out.write(ByteBuffer.allocate(8).putInt(8 + 8 + 92).put("moov".getBytes(StandardCharsets.US_ASCII)).array());
            out.write(ByteBuffer.allocate(8).putInt(8 + 92).put("trak".getBytes(StandardCharsets.US_ASCII)).array());
            out.write(tkhd.array());
        }
        return file;
    }

    /** The picker the screen opened hands back this file (its item and its path). */
    public static void pick(Activity screen, String mimeType, File file) {
        Intent picker = null;
        for (Intent i; (i = App.nextIntent()) != null; ) {
            if (i.getComponent() != null && MatisseActivity.class.getName().equals(i.getComponent().getClassName())) {
                picker = i;
            }
        }
        assertNotNull("the picker", picker);
        ArrayList<Item> items = new ArrayList<>();
        items.add(new Item(1, mimeType, Uri.fromFile(file), file.length(), mimeType.startsWith("video") ? 5000 : 0));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        Intent result = new Intent().putParcelableArrayListExtra("extra_result_selection", items)
                .putStringArrayListExtra("extra_result_selection_path", paths);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
        App.idle();
    }

    /** The app's file provider from the manifest, which the host does not start (the crop screen writes through it). */
    public static void fileProvider() {
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.zalvitro.pi.fileprovider", PackageManager.GET_META_DATA));
    }

    /** A picture of one colour on the device. */
    public static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The gallery the screen opened hands back a photo of this colour, and the crop screen the app opens next writes
     * its cropped picture (width x height) where it is told.
     */
    public static void galleryAndCrop(Activity screen, int color, int width, int height) throws IOException {
        Intent gallery = App.nextIntent();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            solid(color, 1600, 1000).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.idle();
        Intent crop = App.nextIntent();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            solid(color, width, height).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
