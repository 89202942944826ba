package com.zalvitro.pi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo flow of the avatar, background, ID card and driving licence screens: take a photo
 * (result 1771) or pick one from the gallery (1772), crop it (1773), then compress and save it.
 */
public class PhotoUtils {

    public static final int REQUEST_CAMERA = 1771;
    public static final int REQUEST_GALLERY = 1772;
    public static final int REQUEST_CROP = 1773;

    private static final String AUTHORITY = "com.zalvitro.pi.fileprovider";
    /** Compressed images stay under this many bytes. */
    private static final int MAX_IMAGE_BYTES = 200 * 1024;

    private static Uri savePhotoUri;
    private static Uri cropImageUri;

    private PhotoUtils() {
    }

    /**
     * Opens the camera; the photo is written to "name.jpg", whose uri getSavePhotoUri returns.
     */
    public static void selectPhotoFromCamera(Activity activity, String name) {
        File file = new File(getPhotoDir(activity), name + ".jpg");
        savePhotoUri = toUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, savePhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void selectPhotoFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Opens the system crop screen on uri with the aspect and output size width x height; the
     * result is written to "name.jpg", whose file: uri getCropImageUri returns (callers take the
     * path after "file:").
     */
    public static void cropPhoto(Activity activity, Uri uri, String name, int width, int height) {
        File file = new File(getPhotoDir(activity), name + ".jpg");
        cropImageUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getSavePhotoUri() {
        return savePhotoUri;
    }

    public static Uri getCropImageUri() {
        return cropImageUri;
    }

    /**
     * Lowers the JPEG quality step by step until the image fits MAX_IMAGE_BYTES (or quality 10 is
     * reached) and returns the image decoded from those bytes.
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_IMAGE_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        return bitmap != null ? bitmap : image;
    }

    /**
     * Writes the image to file as JPEG; false when there is no image or the write fails.
     */
    public static boolean savePhoto(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static File getPhotoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static Uri toUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
