/*
 * Binds a comment list: each row shows the commenter's avatar and frame, name, relative time,
 * text, like state, verification badge and device flags. Under each comment it builds up to three
 * reply lines as HTML-styled TextViews, plus a "see more" line when there are more. Clicks on the
 * text, the reply area and a long press on the text are reported through CommentClickListener with
 * a type code and a row index that excludes header views. The like icon gets its own listener
 * object, and tapping the avatar opens the profile screen for that user.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

/**
 * 描述：评论列表适配器
 */
public class CommentAdapter extends BaseQuickAdapter<CommentResponse.CommentData, BaseViewHolder> {

    /**
     * 评论点击监听器
     */
    CommentClickListener commentClickListener;

    /**
     * Every row inflates the same item_comments layout; rows get their data through convert.
     */
    public CommentAdapter(){
        super(R.layout.item_comments);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and null turns the
     * callbacks off.
     */
    public void setOnCommentClickListener(CommentClickListener listener){
        this.commentClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResponse.CommentData item) {
        List<CommentResponse.ReplyData> replyData = item.getReplyList();
        TextView content = helper.getView(R.id.content_text);
        // Subtracting the header count turns the holder's adapter position into an index into the
        // data list, e.g. adapter position 3 with one header gives 2.
        content.setOnClickListener(v -> {
            Log.d("onCommentAdapterClick","onCommentAdapterClick headercount="+getHeaderLayoutCount());
            if(commentClickListener != null){
                commentClickListener.onCommentAdapterClick(0, helper.getAdapterPosition() - getHeaderLayoutCount(), -1);
            }
        });
        // Type 3 marks a long press. Returning false leaves the event unconsumed, so the normal
        // click above can still fire on release.
        content.setOnLongClickListener(v -> {
            Log.d("CommentAdapter","OnLongClick");
            if(commentClickListener != null){
                commentClickListener.onCommentAdapterClick(3,helper.getAdapterPosition() - getHeaderLayoutCount(),-1);
            }
            return false;
        });

        LinearLayout replyParentLayout = (LinearLayout) helper.getView(R.id.reply_layout);
        // Type 1 marks a tap anywhere on the reply block, not on a specific reply.
        replyParentLayout.setOnClickListener(v->{
            if(commentClickListener != null){
                Log.d("onCommentAdapterClick","getAdapterPosition="+helper.getAdapterPosition()+" getLayoutPosition"+helper.getLayoutPosition());
                commentClickListener.onCommentAdapterClick(1,helper.getAdapterPosition()-getHeaderLayoutCount(),-1);
            }
        });
        helper.setText(R.id.likeCount_text, NumberUtils.getFormatCount(item.getLikeCount()));
        // The count and like state are attached to the count view as a Bundle tag under the keys
        // "count" and "like", so the current values can be read back from the view.
        Bundle bundle = new Bundle();
        bundle.putLong("count", item.getLikeCount());
        bundle.putLong("like", item.getIsLike());
       helper.getView(R.id.likeCount_text).setTag(bundle);
        //設置用戶設備
        CommentResponse.CommentData.YudoAuto yudoAuto = item.getOwnVehicle();
        // Device labels show only when their flag equals 1; both are hidden when the owner's
        // vehicle data is missing.
        if (yudoAuto != null) {
            helper.getView(R.id.deviceText1).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.deviceText2).setVisibility(item.getOwnVehicle().getP3() == 1? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.deviceText1).setVisibility(View.GONE);
            helper.getView(R.id.deviceText2).setVisibility(View.GONE);
        }
        // A zero like count hides the number but leaves the icon in place.
        helper.setVisible(R.id.likeCount_text, item.getLikeCount() != 0);
        // An isLike of 0 means not liked (blank icon, grey text); any other value is shown as
        // liked (filled icon, orange text).
        if (item.getIsLike() == 0) {
            helper.setImageResource(R.id.like_icon_view, R.mipmap.icon_yudo_like_blank);
            helper.setTextColor(R.id.likeCount_text, Color.parseColor("#878CA1"));
        } else {
            helper.setImageResource(R.id.like_icon_view, R.mipmap.icon_yudo_like_fill);
            helper.setTextColor(R.id.likeCount_text, Color.parseColor("#FF8300"));
        }
        helper.getView(R.id.like_icon_view).setOnClickListener(new CommentLikeClickListener(this,500L, helper));
        // Holders are recycled, so reply views from the previously bound comment must be cleared
        // before new ones are added.
        replyParentLayout.removeAllViews();
        if (replyData == null || replyData.size() == 0) {

        } else {
            // At most three replies are drawn; with five replies, sizeLimit is 3 and a "see more"
            // line is added after them.
            int sizeLimit_more = 3;
            int sizeLimit = Math.min(replyData.size(), sizeLimit_more);
            for (int j = 0; j < sizeLimit; j++) {                   //这是取最多3条回复的
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CommentResponse.ReplyData reply = replyData.get(j);     //別人的回覆
                TextView replyContent = new TextView(BaseApplication.getInstance());
                // Margins space the reply lines: the first gets 8dp on top, and 8dp below as well
                // when it is the only one, the last gets 10dp top and 8dp bottom, middle ones 10dp
                // top. With two replies: j=0 gets 8/0, j=1 gets 10/8.
                if (j == 0) {
                    layoutParams.setMargins(0, ScreenUtils3.dp2px(8), 0,sizeLimit == 1?ScreenUtils3.dp2px(8) : 0);
                } else if (j == sizeLimit - 1) {
                    layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(8));
                } else {
                    layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, 0);
                }
                replyContent.setLineSpacing(0, 1.2f);
                replyContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                replyContent.setSingleLine(false);
                replyContent.setTextColor(Color.BLACK);
                replyContent.setLayoutParams(layoutParams);
                String sourceUer = reply.getNickName();
                String targetUser = reply.getReplyNickName();
                String contents = reply.getContent();
                // Builds "source [reply target]: content" with the names in blue and the colon in
                // grey; the reply word and target name are added only when a target nickname
                // exists.
                StringBuilder contentHtml = new StringBuilder();
                contentHtml.append("<font color='#7389C6'>").append(sourceUer).append("</font>");
                if (!TextUtils.isEmpty(targetUser)) {
                    contentHtml.append(getContext().getString(R.string.reply))
                            .append("<font color='#7389C6'>")
                            .append(targetUser)
                            .append("</font>");
                }
                contentHtml.append("<font color='#878CA1'>")
                        .append(":  ")
                        .append("</font>")
                        .append(contents);
                replyContent.setText(Html.fromHtml(contentHtml.toString()));
                replyParentLayout.addView(replyContent, j);
            }
            // Inserted at index 3, right after the three reply lines, since this branch only runs
            // when more than three replies exist.
            if(replyData.size()>3){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView replyContent = new TextView(BaseApplication.getInstance());
                layoutParams.setMargins(0, ScreenUtils3.dp2px(8), 0, ScreenUtils3.dp2px(8));
                replyContent.setLayoutParams(layoutParams);
                replyContent.setText(getContext().getString(R.string.see_more));
                replyContent.setTextColor(Color.parseColor("#7389C6"));
                replyParentLayout.addView(replyContent, 3);
            }
        }
        //用户头像
        Glide.with(BaseApplication.getInstance())
                .load(item.getHeadImage())
                .placeholder(R.mipmap.ic_head_default)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                .into((ImageView) helper.getView(R.id.user_head_image));
        //头像框
        if(!TextUtils.isEmpty(item.getHeadFrame())){
            // When there is no frame the drawable is cleared so a recycled row does not keep the
            // previous user's frame.
            Glide.with(BaseApplication.getInstance()).load(item.getHeadFrame()).into((ImageView) helper.getView(R.id.head_frame));
        }else{
            ((ImageView) helper.getView(R.id.head_frame)).setImageDrawable(null);
        }
        helper.setText(R.id.user_name_text, item.getNickName());
        helper.setText(R.id.comment_time_text, DateTextUtils.getRelativeTime(item.getCreateTime()));
        helper.setText(R.id.content_text, item.getContent());

        //认证标志
        helper.getView(R.id.certification_icon).setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        // The badge image is loaded with both memory and disk caching turned off.
        Glide.with(getContext()).load(R.mipmap.ic_question).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.certification_icon));
        helper.getView(R.id.user_head_image).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ProfileActivity.class);
            // Compares the session user id with the comment's user id as strings to tell the
            // profile screen whether it shows the current user.
            intent.putExtra("extra_is_self", UserSession.getUserId().equals(String.valueOf(item.getUserId())));
            intent.putExtra("user_id", String.valueOf(item.getUserId()));
            getContext().startActivity(intent);
        });
    }



    /**
     * The type values sent by this adapter are 0 for a tap on the comment text, 1 for a tap on the
     * reply block and 3 for a long press on the text; viewid is always -1 here.
     */
    public interface CommentClickListener{
        /**
         * 事件回调
         * @param type 0点击了最外层的评论内容
         * @param position 列表位置
         */
        void onCommentAdapterClick(int type,int position,int viewid);
    }
}
