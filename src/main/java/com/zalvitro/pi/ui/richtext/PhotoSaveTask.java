/*
 * Reads an image from a content Uri in the background, compresses it and writes it to a temp image
 * file. The result callback then asks the preview activity's view model to upload files. An
 * IOException or a failed save yields null, and a null result skips the upload.
 */
package com.zalvitro.pi.ui.richtext;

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

    final RichTextPreviewActivity activity;
    final Uri uri;

    PhotoSaveTask(RichTextPreviewActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public File doInBackground() {
        // 压缩并保存
        try {
            Bitmap bitmap;
            // try-with-resources closes the stream once decoding ends, even if decoding throws.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            bitmap = PhotoUtils.compressImage(bitmap);// 压缩
            File file = ImageUtils.createImageFile("photo_temp");
            // save image to temp
            if (PhotoUtils.savePhoto(bitmap, file)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onResult(File result) {
        if (result != null) {
            // The file is only checked for null here; uploadFiles is called without it.
            activity.viewModel.uploadFiles();
        }
    }
}
