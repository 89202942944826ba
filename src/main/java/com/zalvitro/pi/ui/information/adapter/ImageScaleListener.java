/*
 * Locks a SubsamplingScaleImageView to the scale in the item's ratio once the image is ready.
 * onReady sets the minimum and maximum scale to that same value and then turns off zoom,
 * double-tap quick scale and panning, so the view shows a fixed, non-interactive framing. The
 * other image events are ignored.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class ImageScaleListener implements SubsamplingScaleImageView.OnImageEventListener {
    final ImageBoxAdapter adapter;
    final SubsamplingScaleImageView imageView;
    final ImageBoxAdapter.ImageInfo item;

    ImageScaleListener(ImageBoxAdapter adapter, SubsamplingScaleImageView imageView, ImageBoxAdapter.ImageInfo item) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public void onReady() {
        // 固定为该比例显示，并禁止缩放和拖动
        imageView.setMaxScale(item.ratio);
        imageView.setMinScale(item.ratio);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        // The 10 ms animation applies the ratio almost at once, asking for source point (0,0) as
        // the center; it is started before interaction is switched off.
        imageView.animateScaleAndCenter(item.ratio, new PointF(0, 0)).withDuration(10).start();
        imageView.setZoomEnabled(false);
        imageView.setQuickScaleEnabled(false);
        imageView.setPanEnabled(false);
    }

    @Override
    public void onImageLoaded() {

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
