/*
 * Finishes a like toggle once its animation ends. It sets the like icon and count colour, flips
 * the activity's isLike, and takes the like and comment counts from the server response. It
 * reloads comments when their count changed, then unlocks the bottom container and drops the
 * animator.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.utils.NumberUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

class LikeAnimationEndListener extends AnimatorListenerAdapter {
    final DynamicDetailActivity activity;
    final LikeAndCommentCountResponse response;

    LikeAnimationEndListener(DynamicDetailActivity activity, LikeAndCommentCountResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onAnimationEnd(Animator animation) {
        // The look is chosen from isLike before it is flipped below: true gives the selected icon
        // with an orange count, false the normal icon with a dark count.
        if (activity.isLike) {
            activity.binding.likeImage.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.mipmap.icon_act_comment_praise_selected));
            activity.binding.likeCountText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.orange));
        } else {
            activity.binding.likeImage.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.mipmap.icon_act_comment_praise_normal));
            activity.binding.likeCountText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black_1a1a));
        }
        activity.isLike = !activity.isLike;
        // Counts come from the response, not from local arithmetic.
        activity.mLikeCount = response.getPostLikeCount();
        activity.binding.likeCountText.setText(NumberUtils.getFormatCount(activity.mLikeCount, 1));
        //刷新评论
        if (activity.mCommentCount != response.getCommentCount()) {
            if (activity.viewModel == null) return;
            // Paging is reset to 1 before loading, so comments are fetched again from the first
            // page.
            activity.viewModel.setPage(1);
            activity.viewModel.loadCommentData(activity.mPostId);
            // Stored after the reload is started, so the next response is compared with this
            // count.
            activity.mCommentCount = response.getCommentCount();
            activity.binding.commentCountText.setText(NumberUtils.getFormatCount(activity.mCommentCount, 2));
        }
        activity.binding.bottomContainer.setClickable(true);
        activity.mValueAnimator.cancel();
        activity.mValueAnimator = null;
    }
}
