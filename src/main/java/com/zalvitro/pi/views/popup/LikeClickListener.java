/*
 * Debounced handler for the like icon in a reply row. It flips the like state, updates the icon,
 * colour and count, and reports the change through the owning popup's listener. The current state
 * comes from the Bundle tag that CommentReplyAdapter set on the like count view. A new Bundle is
 * written back so the next tap toggles from the updated state.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;

import unnamed.UserSession;

class LikeClickListener extends ClickUtils.OnDebouncingClickListener {

    final CommentReplyAdapter adapter;
    final BaseViewHolder holder;

    LikeClickListener(CommentReplyAdapter adapter, long interval, BaseViewHolder holder) {
        super(interval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncingClick(View v) {
        // A logged-out user is sent to login, and the row is left unchanged.
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        // The state comes from the tag, not the bound ReplyData, because repeated taps update only
        // the tag.
        Bundle picBundle = (Bundle) holder.getView(R.id.views_tv_item_like).getTag();
        long likeCount = picBundle.getLong("count");
        long likeStatus = picBundle.getLong("like");

        // toggle the like state and adjust the count accordingly
        long likeState = likeStatus == 0 ? likeCount + 1 : likeCount - 1;
        // Example: count 5 with like 0 becomes count 6 with status 1; a second tap gives count 5
        // with status 0.
        int newLikeStatus = likeStatus == 0 ? 1 : 0;

        if (newLikeStatus == 0) {
            holder.setImageResource(R.id.views_iv_item_like, R.drawable.like_normal);
            holder.setTextColor(R.id.views_tv_item_like, Color.parseColor("#666666"));
            // The listener receives action 2, the adapter position minus one, and the new state: 0
            // here and 1 in the other branch.
            if (adapter.popup.listener != null)
                adapter.popup.listener.onCommentPopupClick(2, holder.getAdapterPosition() - 1, 0);
        } else {
            holder.setImageResource(R.id.views_iv_item_like, R.drawable.like_selected);
            holder.setTextColor(R.id.views_tv_item_like, Color.parseColor("#FF8300"));
            if (adapter.popup.listener != null)
                adapter.popup.listener.onCommentPopupClick(2, holder.getAdapterPosition() - 1, 1);
        }
        holder.setText(R.id.views_tv_item_like, NumberUtils.getFormatCount(likeState));
        Bundle bundle = new Bundle();
        bundle.putLong("count", likeState);
        bundle.putLong("like", newLikeStatus);
        holder.getView(R.id.views_tv_item_like).setTag(bundle);
        // The count is hidden once it reaches zero, the same rule the adapter applies on bind.
        holder.setVisible(R.id.views_tv_item_like, likeState != 0);
    }
}
