/*
 * Debounced click handler that first makes the activity's bottom container unclickable, then asks
 * the view model for the like status of mPostId; nothing here makes the container clickable again.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class DynamicDetailBeforeLikeClickListener extends ClickUtils.OnDebouncingClickListener {
    final DynamicDetailActivity3Before activity;

    DynamicDetailBeforeLikeClickListener(DynamicDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        activity.binding.bottomContainer.setClickable(false);
        activity.viewModel.getLikeStatus(activity.mPostId);
    }
}
