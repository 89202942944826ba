/*
 * Handles a debounced tap on a comment's like control. It flips the like state kept in a Bundle
 * tagged on the count text view, redraws the icon, color and count, and reports to the adapter's
 * comment listener with action code 2. The Bundle tag is the only store of this state, so each tap
 * reads it and writes a fresh one back.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;

import unnamed.UserSession;

class CommentLikeClickListener extends ClickUtils.OnDebouncingClickListener {
    final CommentAdapter adapter;
    final BaseViewHolder holder;

    /**
     * delayMillis sets the debounce window used by the base class.
     */
    CommentLikeClickListener(CommentAdapter adapter, long delayMillis, BaseViewHolder holder) {
        super(delayMillis);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (UserSession.iamLoggedIn()) {
            // Relies on the tag being a Bundle holding the keys count and like.
            Bundle bundle = (Bundle) holder.getView(R.id.likeCount_text).getTag();
            long likeCount = bundle.getLong("count");
            long isLike = bundle.getLong("like");
            // Example: count 5 with like 0 becomes count 6 with like 1, and tapping again returns
            // it to 5 and 0.
            likeCount = isLike == 0 ? likeCount + 1 : likeCount - 1;
            isLike = isLike == 0 ? 1 : 0;

            if (isLike == 0) {
                holder.setImageResource(R.id.like_icon_view, R.mipmap.icon_yudo_like_blank);
                holder.setTextColor(R.id.likeCount_text, Color.parseColor("#878CA1"));
                if (adapter.commentClickListener != null) {
                    // The holder position minus the header count gives the item's index in the
                    // data list, and the last argument is the new like state.
                    adapter.commentClickListener.onCommentAdapterClick(2, holder.getAdapterPosition() - adapter.getHeaderLayoutCount(), 0);
                }
            } else {
                holder.setImageResource(R.id.like_icon_view, R.mipmap.icon_yudo_like_fill);
                holder.setTextColor(R.id.likeCount_text, Color.parseColor("#FF8300"));
                if (adapter.commentClickListener != null) {
                    adapter.commentClickListener.onCommentAdapterClick(2, holder.getAdapterPosition() - adapter.getHeaderLayoutCount(), 1);
                }
            }

            holder.setText(R.id.likeCount_text, NumberUtils.getFormatCount(likeCount));
            Bundle bundle2 = new Bundle();
            bundle2.putLong("count", likeCount);
            bundle2.putLong("like", isLike);
            holder.getView(R.id.likeCount_text).setTag(bundle2);
            // The count text is hidden whenever the count reaches zero.
            holder.setVisible(R.id.likeCount_text, likeCount != 0);
        } else {
            // Without a session the like state stays untouched and the login flow opens instead.
            LoginUtils.loginWithFinishToCurrent();//去登陆页面
        }
    }
}
