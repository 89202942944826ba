/*
 * Produces a blurred, centre-cropped square copy of a cover image and shows it in an ImageView.
 * doInBackground loads the bitmap from coverPath, clips a square from its middle and blurs it with
 * radius 25. onResult sets the outcome as a drawable, or clears the view when nothing came back.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.yudo.imagebroswer.util.BlurUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.BackgroundTask;

class CoverBlurTask extends BackgroundTask<Bitmap> {
    final DynamicDetailActivity activity;
    final String coverPath;
    final boolean cropVertically;
    final ImageView imageView;

    CoverBlurTask(DynamicDetailActivity activity, String coverPath, boolean cropVertically, ImageView imageView) {
        this.activity = activity;
        this.coverPath = coverPath;
        this.cropVertically = cropVertically;
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground() {
        Bitmap bitmap = me.goldze.mvvmhabit.utils.ImageUtils.loadCoverBitmap(BaseApplication.getInstance(), coverPath, -1);

        if (bitmap == null) return null;

        try {
            if (cropVertically) {
                // Keeps the full width and takes a square from the vertical middle, e.g. a
                // 400x1000 image gives y = (1000-400)/2 = 300, so rows 300 to 699 are kept.
                bitmap = ImageUtils.clip(bitmap, 0, Math.max(0, (bitmap.getHeight() - bitmap.getWidth()) / 2), bitmap.getWidth(), bitmap.getWidth());
            } else {
                // Mirror case that keeps the full height, e.g. 1000x400 gives x = 300; max(0, …)
                // keeps the offset from going negative.
                bitmap = ImageUtils.clip(bitmap, Math.max(0, (bitmap.getWidth() - bitmap.getHeight()) / 2), 0, bitmap.getHeight(), bitmap.getHeight());
            }
            return BlurUtils.renderScriptBlur(BaseApplication.getInstance(), bitmap, 25f, true);
        } catch (Exception e) {
            // Any failure while clipping or blurring becomes null, which onResult shows as an
            // empty image.
            return null;
        }

    }

    @Override
    public void onResult(Bitmap bitmap) {
        if (ObjectUtils.isEmpty(bitmap)) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
