/*
 * Turns a picked image URI into a compressed temp file for MyInfoActivity: doInBackground decodes,
 * compresses and saves the bitmap to an image file named photo_temp, and onResult passes that file
 * to the view model's compressFile. The file is shown in the avatar view only when compression
 * reports true.
 */
package com.zalvitro.pi.ui.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zalvitro.pi.utils.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.BackgroundTask;

class PhotoSaveTask extends BackgroundTask<File> {

    final MyInfoActivity activity;
    final Uri uri;

    PhotoSaveTask(MyInfoActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public File doInBackground() {
        try {
            Bitmap bitmap;
            // try-with-resources closes the input stream before compression starts.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            bitmap = PhotoUtils.compressImage(bitmap);
            File file = ImageUtils.createImageFile("photo_temp");
            boolean success = PhotoUtils.savePhoto(bitmap, file);
            // A failed save or an IOException yields null, which onResult skips.
            return !success ? null : file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResult(File file) {
        if (file != null) {
            activity.viewModel.compressFile(file, success -> {
                if (success != null && success) {
                    activity.displayRoundImage(activity.binding.avatarImage, file);
                }
            });
        }
    }
}
