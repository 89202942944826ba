/*
 * Receives the bitmap Glide loads for one pager page and passes it, with that page's position, to
 * the adapter, which caches it to a file and shows it. Success and failure both ask the activity
 * to start the postponed enter transition, so a failed image never leaves the screen waiting.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class BitmapViewTarget extends CustomViewTarget<SubsamplingScaleImageView, Bitmap> {
    final PhotoBrowserActivity.PhotoPagerAdapter adapter;
    final int position;

    BitmapViewTarget(PhotoBrowserActivity.PhotoPagerAdapter adapter, SubsamplingScaleImageView view, int position) {
        super(view);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Several pages may report here, but the activity's isLoaded flag lets only the first call
        // start the transition.
        adapter.activity.supportStartPostponedEnterTransition();
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        adapter.saveSource(view, resource, position);
        adapter.activity.supportStartPostponedEnterTransition();
    }
}
