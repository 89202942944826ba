/*
 * Reacts to a subsampling view finishing loading a cached photo file. Both the ready and loaded
 * events dismiss the activity's progress popup if it is showing. When the photo's width-to-height
 * ratio is below the screen's, onReady also start-aligns the image and animates to scale 1 at the
 * top-left point, so a tall photo opens at its top at native resolution instead of fitted. The
 * error and release callbacks do nothing.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import razerdp.basepopup.BasePopupWindow;

class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final PhotoBrowserActivity.PhotoPagerAdapter adapter;
    final float scale;
    final SubsamplingScaleImageView view;

    ImageEventListener(PhotoBrowserActivity.PhotoPagerAdapter adapter, float scale, SubsamplingScaleImageView view) {
        this.adapter = adapter;
        this.scale = scale;
        this.view = view;
    }

    @Override
    public void onReady() {
        BasePopupWindow popup = adapter.activity.mProgressPopup;
        if (popup != null && popup.isShowing()) {
            adapter.activity.mProgressPopup.dismiss();
        }

        // Example: a 1000x3000 photo has scale 0.33 and a 1080x1920 screen has 0.5625, so this
        // branch runs. A 4000x3000 photo (1.33) keeps the default fitting.
        if (scale < adapter.activity.mScreenScale) {
            view.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
            view.animateScaleAndCenter(1, new PointF(0, 0)).start();
        }
    }

    @Override
    public void onImageLoaded() {
        BasePopupWindow popup = adapter.activity.mProgressPopup;
        if (popup != null && popup.isShowing()) {
            adapter.activity.mProgressPopup.dismiss();
        }
    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(Exception e) {

    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }
}
