/*
 * Removes the chosen video from the edit screen on a debounced click: it brings back the media
 * grid, hides the video preview, empties mediaItems and refreshes the release button.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ClearVideoClickListener extends ClickUtils.OnDebouncingClickListener {

    final DynamicEditActivity activity;

    ClearVideoClickListener(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Clicks made while the page progress shows are dropped.
        if (activity.isPageProgressShowing()) {
            return;
        }
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.containerLayout.setVisibility(View.GONE);
        activity.isChooseVideo = false;
        activity.binding.imageView2.setVisibility(View.GONE);
        activity.viewModel.mediaItems.get().clear();
        activity.updateReleaseButtonStatus();
    }
}
