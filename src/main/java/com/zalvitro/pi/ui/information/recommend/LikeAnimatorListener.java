/*
 * Runs when the like animation ends to apply the new like state. It sets the like icon and count
 * colour from the activity's isLike, flips isLike, and writes the like count from the response. If
 * the comment count changed, it reloads comments from page 1. It then makes the bottom bar
 * clickable again and discards the finished animator.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.utils.NumberUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActivityDynamicDetailBindingImpl;

class LikeAnimatorListener extends AnimatorListenerAdapter {
    final DynamicDetailActivity3Before activity;
    final LikeAndCommentCountResponse response;

    LikeAnimatorListener(DynamicDetailActivity3Before activity, LikeAndCommentCountResponse likeAndCommentCountResponse) {
        this.activity = activity;
        this.response = likeAndCommentCountResponse;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onAnimationEnd(Animator animation) {
        // The branch reads isLike before it is flipped below, so the icon and colour follow the
        // value held while the animation ran.
        if (this.activity.isLike) {
            ((ActivityDynamicDetailBindingImpl) this.activity.binding).likeButton.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_information_arrow));
            ((ActivityDynamicDetailBindingImpl) this.activity.binding).violationText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red));
        } else {
            ((ActivityDynamicDetailBindingImpl) this.activity.binding).likeButton.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_information_arrow_grey));
            ((ActivityDynamicDetailBindingImpl) this.activity.binding).violationText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_light_grey));
        }
        DynamicDetailActivity3Before dynamicDetailActivity = this.activity;
        dynamicDetailActivity.isLike = !dynamicDetailActivity.isLike;
        // The count comes from the server response rather than the local value plus or minus one.
        this.activity.mLikeCount = this.response.getPostLikeCount();
        ((ActivityDynamicDetailBindingImpl) this.activity.binding).violationText.setText(NumberUtils.getFormatCount(this.activity.mLikeCount, 1));
        // Comments are reloaded only when the server's comment count differs from the stored one,
        // for example 12 stored against 14 returned.
        if (this.activity.mCommentCount != this.response.getCommentCount()) {
            if (this.activity.viewModel == null) {
                // This early return also skips re-enabling the bottom bar and clearing
                // mValueAnimator below.
                return;
            }
            // The page is reset to 1 before loading so the reload starts from the first page.
            this.activity.viewModel.setPage(1);
            this.activity.viewModel.loadCommentData(this.activity.mPostId);
            this.activity.mCommentCount = this.response.getCommentCount();
            ((ActivityDynamicDetailBindingImpl) this.activity.binding).commentCountText.setText(NumberUtils.getFormatCount(this.activity.mCommentCount, 2));
        }
        ((ActivityDynamicDetailBindingImpl) this.activity.binding).bottomContainer.setClickable(true);
        // Setting the field to null after cancel lets the next tap create its own animator.
        this.activity.mValueAnimator.cancel();
        this.activity.mValueAnimator = null;
    }
}
