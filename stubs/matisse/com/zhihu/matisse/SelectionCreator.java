// Stand-in for com.zhihu.matisse.SelectionCreator: the picker's settings, built from Matisse.choose(...).
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

import unnamed.ImageEngine;

public class SelectionCreator {

    /** The settings of the picker being opened (one picker at a time). */
    static SelectionCreator active;

    final Matisse matisse;
    final Set<MimeType> mimeTypes;
    boolean capture;
    CaptureStrategy captureStrategy;
    boolean countable;
    int maxSelectable = 1;
    int maxImageSelectable = -1;
    int maxVideoSelectable = -1;
    long maxVideoSize = -1;
    int maxVideoDuration = -1;
    int minVideoDuration = -1;
    int spanCount = 3;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    boolean showPreview = true;
    boolean singleSelectAndPreview;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** The grid shows only the chosen types anyway. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** Picked items show their order number instead of a check mark. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        this.maxImageSelectable = -1;
        this.maxVideoSelectable = -1;
        return this;
    }

    /** The same limit for images and for videos. */
    public SelectionCreator maxSelectablePerMediaType(int maxSelectable) {
        return maxSelectablePerMediaType(maxSelectable, maxSelectable);
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    /** Videos over {@code maxSize} bytes, longer than {@code maxDuration} s or shorter than {@code minDuration} s can't be picked. */
    public SelectionCreator maxSelectableVideoType(long maxSize, int maxDuration, int minDuration) {
        this.maxVideoSize = maxSize;
        this.maxVideoDuration = maxDuration;
        this.minVideoDuration = minDuration;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Thumbnail size as a share of a grid cell. */
    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** A long press on an item opens it in the system viewer. */
    public SelectionCreator showPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    /** With a single pick allowed, a tap on an item confirms it at once. */
    public SelectionCreator singleSelectAndPreview(boolean singleSelectAndPreview) {
        this.singleSelectAndPreview = singleSelectAndPreview;
        return this;
    }

    public void forResult(int requestCode) {
        active = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
