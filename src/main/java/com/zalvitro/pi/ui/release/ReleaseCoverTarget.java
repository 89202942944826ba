/*
 * Receives the cover frame Glide loaded for a chosen video, then sizes and shows the cover view
 * and picks the next step. An MP4 choice refreshes the release button right away, and any other
 * type is sent to transcoding. It writes into the activity's binding and its isChooseVideo flag,
 * so it must run after the binding exists.
 */
package com.zalvitro.pi.ui.release;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvitro.databinding.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

class ReleaseCoverTarget extends SimpleTarget<Drawable> {
    /**
     * Raw list of picker items. Only the first element is read, and it is cast to Item, so the
     * list must not be empty.
     */
    final List items;
    final String videoPath;
    final ReleaseDynamicActivity activity;

    ReleaseCoverTarget(ReleaseDynamicActivity activity, List items, String videoPath) {
        this.activity = activity;
        this.items = items;
        this.videoPath = videoPath;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (resource == null) {
            return;
        }

        int maxWidth = activity.getResources().getDimensionPixelOffset(R.dimen.release_image_max_width);
        int maxHeight = activity.getResources().getDimensionPixelOffset(R.dimen.release_image_max_height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.videoCover.getLayoutParams();
        params.width = maxWidth;
        params.height = maxHeight;

        // A frame narrower than it is tall swaps the two maxima. For example, a max width of 300
        // and a max height of 200 give a 200 by 300 view, and the "isLarge" tag keeps that choice
        // on the view.
        boolean isLarge = resource.getIntrinsicWidth() < resource.getIntrinsicHeight();
        if (isLarge) {
            params.width = maxHeight;
            params.height = maxWidth;
        }

        activity.binding.videoCover.setLayoutParams(params);

        activity.binding.videoCover.setImageDrawable(resource);
        activity.binding.videoCover.setTag(isLarge ? "isLarge" : null);

        activity.binding.videoCover.setVisibility(View.VISIBLE);
        activity.binding.videoPlayIcon.setVisibility(View.VISIBLE);
        activity.binding.videoLayout.setVisibility(View.VISIBLE);

        activity.isChooseVideo = true;
        if (MimeType.isMP4(((Item) items.get(0)).mimeType)) {
            activity.updateReleaseButtonStatus();
        } else {
            activity.startTranscodingVideo(videoPath);
        }
    }
}
