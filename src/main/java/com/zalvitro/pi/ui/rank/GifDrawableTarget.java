/*
 * Glide target that receives the add-icon drawable requested by FollowObserver. If the drawable
 * decodes as a GIF, it is shown in that observer's button and played once. Any other drawable type
 * is dropped without touching the view.
 */
package com.zalvitro.pi.ui.rank;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class GifDrawableTarget extends SimpleTarget<Drawable> {
    final FollowObserver followObserver;

    GifDrawableTarget(FollowObserver followObserver) {
        this.followObserver = followObserver;
    }

    @Override
    public void onResourceReady(
            Drawable resource, Transition<? super Drawable> transition) {
        if (resource instanceof GifDrawable) {
            GifDrawable drawable = (GifDrawable) resource;
            drawable.setLoopCount(1);

            followObserver.view.setImageDrawable(resource);
            drawable.start();
        }
    }
}
