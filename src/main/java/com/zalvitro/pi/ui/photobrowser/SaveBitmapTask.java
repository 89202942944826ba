/*
 * Writes one page's bitmap as JPEG into its cache file on a background thread. In onResult it
 * points the subsampling view at that file through the adapter. The bitmap, file, view and aspect
 * ratio are captured at construction, so the result reaches the page that started the write. A
 * failed or missing result leaves the view unset and only dismisses the progress popup.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

import unnamed.BackgroundTask;

class SaveBitmapTask extends BackgroundTask<Boolean> {
    final PhotoBrowserActivity.PhotoPagerAdapter adapter;
    final Bitmap bitmap;
    final File file;
    final SubsamplingScaleImageView view;
    final float scale;

    SaveBitmapTask(PhotoBrowserActivity.PhotoPagerAdapter adapter, Bitmap bitmap, File file, SubsamplingScaleImageView view, float scale) {
        this.adapter = adapter;
        this.bitmap = bitmap;
        this.file = file;
        this.view = view;
        this.scale = scale;
    }

    @Override
    public Boolean doInBackground() {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
    }

    @Override
    public void onResult(Boolean result) {
        // A null result is treated as a failed write.
        if (result != null && result) {
            adapter.setImageToView(view, scale, file);
        } else {
            BasePopupWindow popup = adapter.activity.mProgressPopup;
            if (popup != null && popup.isShowing()) {
                adapter.activity.mProgressPopup.dismiss();
            }
        }
    }
}
