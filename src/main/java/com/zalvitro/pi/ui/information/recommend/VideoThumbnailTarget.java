/*
 * Receives the loaded thumbnail of a picked video and lays out the preview. It sizes imageView2 to
 * a landscape or portrait box from two dimension resources, tags portrait previews, shows the
 * video container and marks a video as chosen. An MP4 pick is ready to release at once, and any
 * other type is first transcoded from imagePath.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

class VideoThumbnailTarget extends SimpleTarget<Drawable> {
    final DynamicEditActivity activity;
    final List images;
    final String imagePath;

    VideoThumbnailTarget(DynamicEditActivity activity, List images, String imagePath) {
        this.activity = activity;
        this.images = images;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (resource != null) {
            ConstraintLayout.LayoutParams lp;
            boolean isPortrait = false;

            int longSide = activity.getResources().getDimensionPixelOffset(2131165432);
            int shortSide = activity.getResources().getDimensionPixelOffset(2131165379);
            lp = new ConstraintLayout.LayoutParams(longSide, shortSide);
            // The box is longSide by shortSide unless the drawable is taller than wide: a 720x1280
            // frame swaps it to shortSide by longSide, and a square frame stays landscape.
            if (resource.getIntrinsicWidth() < resource.getIntrinsicHeight()) {
                lp = new ConstraintLayout.LayoutParams(shortSide, longSide);
                isPortrait = true;
            }
            activity.binding.imageView2.setLayoutParams(lp);
            activity.binding.imageView2.setImageDrawable(resource);
            // PlayVideoClickListener passes isLarge as true whenever this tag is non-null.
            activity.binding.imageView2.setTag(isPortrait ? "isLarge" : null);
            activity.binding.imageView2.setVisibility(View.VISIBLE);
            activity.binding.containerLayout.setVisibility(View.VISIBLE);
            activity.isChooseVideo = true;
            //是否满足转码要求
            if (MimeType.isMP4(((Item) images.get(0)).mimeType)) {
                activity.updateReleaseButtonStatus();
            } else {
                activity.startTranscodingVideo(imagePath);
            }
        }
    }
}
