/*
 * Binds each reply in a comment popup's list to a row showing the author, badge, avatar frame and
 * portrait, relative time, reply text, like state and two vehicle icons. Row 0 gets its own
 * handling: it shows same_floor, hides its divider, and its name and portrait open the profile of
 * popup.userId instead of the row's author. The like count and like state go into a Bundle tag on
 * the like count TextView. LikeClickListener reads that tag back and rewrites it when the like
 * icon is tapped.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.NumberUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

class CommentReplyAdapter extends BaseQuickAdapter<CommentResponse.ReplyData,BaseViewHolder> {
    /**
     * Owning popup. The click lambdas here use it for startProfile and userId, and
     * LikeClickListener uses it to reach the listener.
     */
    final CommentPopup popup;

    CommentReplyAdapter(CommentPopup popup, int layoutID) {
        super(layoutID);
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentResponse.ReplyData data) {
        // Rows are recycled, so every visibility is set on each bind. The defaults are same_floor
        // hidden and the divider shown, then position 0 and the last position override them.
        // Example with 3 rows: row 0 shows same_floor and no divider, row 1 shows a divider, row 2
        // shows none.
        holder.setGone(R.id.same_floor, true);
        holder.setGone(R.id.views_item_bottom_divider_line, false);
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.same_floor, false);
            holder.setGone(R.id.views_item_bottom_divider_line, true);
        }
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.views_item_bottom_divider_line, true);
        }
        // Only isVerified equal to 1 shows the badge; any other value hides it.
        if (data.getIsVerified() == 1) holder.getView(R.id.views_iv_user_verified_sign).setVisibility(View.VISIBLE);
        else holder.getView(R.id.views_iv_user_verified_sign).setVisibility(View.GONE);

        // The badge view always receives bg_mine_vip, loaded with both memory and disk caching
        // turned off.
        Glide.with(getContext()).load(R.drawable.bg_mine_vip).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) holder.getView(R.id.views_iv_user_verified_sign));
        // Clearing the drawable when there is no head frame keeps a recycled row from showing the
        // previous user's frame.
        if (!TextUtils.isEmpty(data.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance()).load(data.getHeadFrame()).into((ImageView) holder.getView(R.id.circle_portrait_pendant));
        } else {
            ((ImageView) holder.getView(R.id.circle_portrait_pendant)).setImageDrawable(null);
        }
        holder.setText(R.id.name, data.getNickName());
        // Listeners are reassigned on every bind so a recycled row never keeps an earlier
        // position's target. The boolean tells startProfile whether the target equals the
        // logged-in user's id.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.name).setOnClickListener(v -> popup.startProfile(UserSession.getUserId().equals(popup.userId), popup.userId));
            holder.getView(R.id.circle_portrait).setOnClickListener(v -> popup.startProfile(UserSession.getUserId().equals(popup.userId), popup.userId));
        } else {
            // For rows after the first, the profile target is the reply's own author.
            holder.getView(R.id.name).setOnClickListener(v -> popup.startProfile(UserSession.getUserId().equals(data.getUserId()), String.valueOf(data.getUserId())));
            holder.getView(R.id.circle_portrait).setOnClickListener(v -> popup.startProfile(UserSession.getUserId().equals(data.getUserId()), String.valueOf(data.getUserId())));
        }
        holder.setText(R.id.release_time, DateTextUtils.getRelativeTime(data.getCreateTime()));
        String replyName = data.getReplyNickName();
        String content = data.getContent();
        StringBuilder sb = new StringBuilder();
        // Builds HTML for Html.fromHtml. A non-empty replyName adds the reply label plus the name
        // in a coloured font, then a colon and two spaces. Both the name and the content are
        // HTML-escaped so that characters such as < or & in user text show literally. Example: the
        // name A&B is written as A&amp;B inside the font tag.
        if (!TextUtils.isEmpty(replyName)) {
            sb.append(getContext().getString(R.string.reply));
            sb.append("<font color='#7389C6'>");
            sb.append(TextUtils.htmlEncode(replyName)).append(":  ").append("</font>");
        }
        if (content != null) {
            sb.append(TextUtils.htmlEncode(content));
        } else {
            sb.append("");
        }
        holder.setText(R.id.content, Html.fromHtml(sb.toString()));
        holder.setText(R.id.views_tv_item_like, NumberUtils.getFormatCount(data.getLikeCount()));

        // The keys "count" and "like" are read by LikeClickListener, so the two classes must use
        // the same names and long types.
        Bundle bundle = new Bundle();
        bundle.putLong("count", data.getLikeCount());
        bundle.putLong("like", data.getIsLike());
        holder.getView(R.id.views_tv_item_like).setTag(bundle);

        // A flag equal to 1 shows its icon. With no ownVehicle, both icons are hidden.
        if (data.getOwnVehicle() != null) {
            // The smart_icon follows getP1() and the full_icon follows getP3().
            holder.getView(R.id.smart_icon).setVisibility(data.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.full_icon).setVisibility(data.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.smart_icon).setVisibility(View.GONE);
            holder.getView(R.id.full_icon).setVisibility(View.GONE);
        }

        // the like count is hidden while it is zero
        holder.setVisible(R.id.views_tv_item_like, data.getLikeCount() != 0);
        // An isLike of 0 means not liked, shown with the normal icon and grey text. Any other
        // value uses the selected icon and orange text.
        if (data.getIsLike() == 0) {
            holder.setImageResource(R.id.views_iv_item_like, R.drawable.like_normal);
            holder.setTextColor(R.id.views_tv_item_like, Color.parseColor("#666666"));
        } else {
            holder.setImageResource(R.id.views_iv_item_like, R.drawable.like_selected);
            holder.setTextColor(R.id.views_tv_item_like, Color.parseColor("#FF8300"));
        }
        // Each bind attaches a fresh listener with a 500 ms debounce interval, tied to this
        // holder.
        holder.getView(R.id.views_iv_item_like).setOnClickListener(new LikeClickListener(this, 500, holder));

        ImageView ivHead = holder.getView(R.id.circle_portrait);
        // The portrait is circle-cropped, and default_portrait shows while it loads.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_portrait).circleCrop();
        Glide.with(BaseApplication.getInstance()).load(data.getHeadImage()).apply(options).into(ivHead);
    }
}
