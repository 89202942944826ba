/*
 * Completes a like toggle once its animation ends. It sets the like icon and text colour based on
 * isLike as it was before the toggle, flips isLike, and copies the server's like count into the
 * activity and its label. If the response's comment count differs from the cached count, comments
 * reload from page 1 and the comment label updates. It then makes the comment bar clickable again
 * and releases the activity's value animator.
 */
package com.zalvitro.pi.ui.richtext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.utils.NumberUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

class LikeAnimationEndListener extends AnimatorListenerAdapter {
    private final RichTextDetailActivity activity;
    private final LikeAndCommentCountResponse response;

    LikeAnimationEndListener(RichTextDetailActivity activity, LikeAndCommentCountResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onAnimationEnd(Animator animation) {
        // isLike still holds the pre-toggle state here. It is flipped only after the icon and
        // colour have been chosen.
        if (activity.isLike) {
            activity.binding.emptyIcon.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.mipmap.ic_fill_like));
            activity.binding.descriptionText.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099693));
        } else {
            activity.binding.emptyIcon.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.mipmap.ic_empty_like));
            activity.binding.descriptionText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_FF1F5A));
        }
        activity.isLike = !activity.isLike;
        // The like count shown comes from the server response, not from adding or subtracting one
        // locally.
        activity.mLikeCount = response.getPostLikeCount();

        activity.binding.descriptionText.setText(NumberUtils.getFormatCount(activity.mLikeCount, 1));
        // Example: a cached count of 3 and a response count of 5 trigger a page-1 reload. Equal
        // counts skip the reload.
        if (activity.mCommentCount != response.getCommentCount()) {
            // When viewModel is null the method returns here. The comment bar then stays
            // unclickable, and mValueAnimator is neither cancelled nor cleared.
            if (activity.viewModel == null) return;
            // The page is reset to 1 before loading, so the reload replaces the list from the
            // start.
            activity.viewModel.setPage(1);
            activity.viewModel.loadCommentData(Long.parseLong(activity.mPostId));
            activity.mCommentCount = response.getCommentCount();
            activity.binding.titleText.setText(NumberUtils.getFormatCount(activity.mCommentCount, 2));
        }
        // Re-enables the bar that LikeClickHandler disabled when the like request started.
        activity.binding.commentBar.setClickable(true);
        activity.mValueAnimator.cancel();
        // Nulling the field after cancel means the activity no longer holds the finished animator.
        activity.mValueAnimator = null;
    }
}
