/*
 * Debounced click that discards the chosen video: unless page progress is showing, it hides the
 * video views, shows the media picker again, clears the view model's media list and refreshes the
 * release button.
 */
package com.zalvitro.pi.ui.release;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Removes the chosen video and restores the media picker.
 */
class ResetClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReleaseDynamicActivity activity;

    ResetClickListener(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (activity.isPageProgressShowing()) return;
        activity.binding.chooseMedia.setVisibility(View.VISIBLE);
        activity.binding.videoLayout.setVisibility(View.GONE);
        activity.isChooseVideo = false;
        activity.binding.resetVideoButton.setVisibility(View.GONE);
        // The list is cleared before the release button status is refreshed, so that refresh runs
        // against the emptied selection.
        activity.viewModel.mediaItems.get().clear();
        activity.updateReleaseButtonStatus();
    }
}
