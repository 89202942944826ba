/*
 * Turns a picked image Uri into a compressed temporary file on a background task, then asks
 * ProfileActivity's view model to upload the user background. doInBackground decodes the stream,
 * compresses the bitmap with PhotoUtils and saves it to a file from ImageUtils.createImageFile. An
 * IOException or a failed save yields null, and a null result skips the upload.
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

class UserBackgroundUploadTask extends BackgroundTask<File> {
    final ProfileActivity activity;
    final Uri uri;
    UserBackgroundUploadTask(ProfileActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public File doInBackground() {
        try {
            Bitmap cacheBitmap;
            // try-with-resources closes the stream as soon as decoding ends, before compression
            // starts.
            try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
                cacheBitmap = BitmapFactory.decodeStream(inputStream);
            }
            Bitmap bitmap = PhotoUtils.compressImage(cacheBitmap);
            File target = ImageUtils.createImageFile("photo_temp");
            boolean saveSuccess = PhotoUtils.savePhoto(bitmap, target);
            if (!saveSuccess) {
                return null;
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onResult(File file) {
        if (file != null) {
            activity.viewModel.uploadUserBackground();
        }
    }
}
