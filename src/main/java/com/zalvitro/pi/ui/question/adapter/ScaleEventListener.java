/*
 * Attached by ImageBoxAdapter.showLargeImage to one tiling view and its ImageInfo. Only onReady
 * does any work; the load-error and release callbacks are left empty, so failures in the view are
 * not reported.
 */
package com.zalvitro.pi.ui.question.adapter;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalvitro.pi.ui.question.adapter.ImageBoxAdapter.ImageInfo;

//图片就绪后固定缩放比例并禁用手势
class ScaleEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    final SubsamplingScaleImageView view;
    final ImageBoxAdapter adapter;
    final ImageInfo info;


    ScaleEventListener(ImageBoxAdapter adapter, SubsamplingScaleImageView view, ImageInfo info) {
        this.adapter = adapter;
        this.view = view;
        this.info = info;
    }

    @Override
    public void onReady() {

        // Setting the maximum and minimum scale to the same value pins the zoom, e.g. 0.48 for a
        // 2000px-wide image in a 960px row.
        view.setMaxScale(info.scale);
        view.setMinScale(info.scale);

        view.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        // The scale is centred on the point (0, 0) and applied with a 10ms animation, so the
        // fitted view appears almost at once.
        view.animateScaleAndCenter(info.scale, new PointF(0, 0)).withDuration(10).start();

        // Zoom, quick scale and pan are all turned off after the scale is set, so the row stays
        // fixed while the list scrolls.
        view.setZoomEnabled(false);
        view.setQuickScaleEnabled(false);
        view.setPanEnabled(false);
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
