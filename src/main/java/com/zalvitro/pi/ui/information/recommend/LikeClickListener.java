/*
 * Debounced handler for the like button: it blocks clicks on the bottom container, then has the
 * view model send the like request for the activity's post.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class LikeClickListener extends ClickUtils.OnDebouncingClickListener {
    final DynamicDetailActivity activity;

    LikeClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Stops repeat taps while the request runs; this listener never turns clicks back on.
        activity.binding.bottomContainer.setClickable(false);
        activity.viewModel.getLikeStatus(activity.mPostId);
    }
}
