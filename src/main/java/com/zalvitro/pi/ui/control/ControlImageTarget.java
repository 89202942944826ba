/*
 * Glide target that, once loading finishes, sets the activity's carImage to the bitmap it was
 * built with.
 */
package com.zalvitro.pi.ui.control;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ControlImageTarget extends SimpleTarget<Bitmap> {
    final ControlActivity activity;
    final Bitmap bitmap;

    ControlImageTarget(ControlActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.binding.carImage.setImageBitmap(bitmap);
    }
}
