/*
 * A Glide target that sizes a description image view to a fixed width and to the height that keeps
 * the loaded image's aspect ratio, then shows the drawable as the view's background.
 */
package com.zalvitro.pi.ui.shopping.goods;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SpecImageTarget extends SimpleTarget<Drawable> {
    final int width;
    final ImageView imageView;
    final GoodsDescImageAdapter adapter;

    SpecImageTarget(GoodsDescImageAdapter adapter, int screenWidth, ImageView imageView) {
        this.adapter = adapter;
        this.width = screenWidth;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (null != resource) {
            // calculate height
            float scale = (float) resource.getIntrinsicWidth() / width;
            int height = (int) (resource.getIntrinsicHeight() / scale);
            // Only a FrameLayout parent is handled; with any other parent the drawable is neither
            // shown nor sized.
            if (imageView.getParent() instanceof FrameLayout) {
                imageView.setBackground(resource);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                imageView.setLayoutParams(params);
            }
        }
    }
}
