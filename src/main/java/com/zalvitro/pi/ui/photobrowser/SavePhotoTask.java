/*
 * Saves one page's photo to the device album on a background thread and reports the outcome with a
 * toast. It prefers the cache file the pager wrote for that position. If that file is shorter than
 * 10 bytes, it downloads the image again through the activity. onResult re-enables the save button
 * that the click handler disabled, whatever the outcome.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.zalvitro.databinding.R;

import java.io.File;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.BackgroundTask;

class SavePhotoTask extends BackgroundTask<Boolean> {
    final PhotoBrowserActivity activity;
    final File file;
    final int position;

    SavePhotoTask(PhotoBrowserActivity activity, File file, int position) {
        this.activity = activity;
        this.file = file;
        this.position = position;
    }

    @Override
    public Boolean doInBackground() {
        if (file.length() < 10) {
            // 缓存文件不存在，重新加载图片
            return activity.downloadImage(position);
        } else {
            // 使用缓存文件
            Bitmap bitmap = ImageUtils.getBitmap(file);
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
        }
    }

    @Override
    public void onResult(Boolean result) {
        activity.binding.saveButton.setEnabled(true);
        // A null result counts as a failed save.
        if (result == null || !result) {
            ToastUtils.showWarningShort(R.string.photo_save_failed);
        } else {
            ToastUtils.showWarningShort(R.string.photo_saved);
        }
    }
}
