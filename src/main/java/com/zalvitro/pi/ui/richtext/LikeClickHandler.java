/*
 * Debounced tap handler that disables the comment bar and asks the view model for the post's like
 * status. LikeAnimationEndListener makes the bar clickable again after the like animation ends.
 */
package com.zalvitro.pi.ui.richtext;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class LikeClickHandler extends ClickUtils.OnDebouncingClickListener {
    private final RichTextDetailActivity activity;

    LikeClickHandler(RichTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // The bar is disabled before the request, so further taps are ignored while it runs.
        activity.binding.commentBar.setClickable(false);
        activity.viewModel.getLikeStatus(Long.parseLong(activity.mPostId));
    }
}
