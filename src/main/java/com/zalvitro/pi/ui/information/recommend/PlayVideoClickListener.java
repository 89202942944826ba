/*
 * Opens VideoActivity for the chosen video on a debounced click, passing the first media item's
 * local path and whether the preview carries a tag.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.ui.video.VideoActivity;

class PlayVideoClickListener extends ClickUtils.OnDebouncingClickListener {

    final DynamicEditActivity activity;

    PlayVideoClickListener(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (activity.isPageProgressShowing()) {
            return;
        }
        // Nothing plays while the page progress shows or mediaItems is empty, which also keeps
        // get(0) in range.
        if (ObjectUtils.isEmpty(activity.viewModel.mediaItems.get())) {
            return;
        }
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("videoPath", activity.viewModel.mediaItems.get().get(0).localPath);
        // VideoThumbnailTarget sets this tag only for a thumbnail taller than it is wide.
        intent.putExtra("isLarge", activity.binding.imageView2.getTag() != null);
        activity.startActivity(intent);
    }
}
