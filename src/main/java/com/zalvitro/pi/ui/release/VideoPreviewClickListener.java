package com.zalvitro.pi.ui.release;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.ui.video.VideoActivity;

/**
 * Plays the first media item's local file. Clicks are ignored during progress or when there is no
 * media. isLarge is true when the video cover carries any tag.
 */
class VideoPreviewClickListener extends ClickUtils.OnDebouncingClickListener {

    final ReleaseDynamicActivity activity;

    VideoPreviewClickListener(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (activity.isPageProgressShowing()) {
            return;
        }
        if (ObjectUtils.isEmpty(activity.viewModel.mediaItems.get())) {
            return;
        }
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("videoPath", activity.viewModel.mediaItems.get().get(0).localPath);
        intent.putExtra("isLarge", activity.binding.videoCover.getTag() != null);
        activity.startActivity(intent);
    }
}
