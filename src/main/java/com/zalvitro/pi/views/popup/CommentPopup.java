/*
 * Shows one comment and its replies in a bottom sheet, and forwards row taps and the comment-entry
 * tap to a CommentActionListener. initReplyList flattens the CommentData into one list: position 0
 * is a ReplyData built from the parent comment, followed by the replies. replyAdapter's convert
 * draws position 0 as the parent and every later row as a reply. Reported positions are shifted
 * down by one, so the parent appears as -1 and replies keep their own indexes. setCommentData
 * reloads the list in place, and setHeight always sizes the popup to 90% of the screen height.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.DateTextUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class CommentPopup extends BasePopupWindow {

    private CommentResponse.CommentData commentData;

    /**
     * Final and assigned before bindEvent, so the click lambdas always see the same object. It may
     * still be null, which is why each use is checked.
     */
    final CommentActionListener listener;

    public CommentPopup(Context context, CommentResponse.CommentData commentData, CommentActionListener listener) {
        super(context);
        setContentView(onCreateContentView());
        Log.d("bindEvent", "list=" + commentData.getReplyList().size());
        this.commentData = commentData;
        this.listener = listener;
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        // Outside taps do not dismiss this popup; only the close view and the back press do.
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        //初始化点击监听事件
        bindEvent();
    }

    public interface CommentActionListener {
        void onCommentPopupClick(int type, int position, int subPosition);
    }

    /**
     * This adapter is a field initializer, so it is built as the instance is created. That happens
     * before the constructor body reaches bindEvent and initReplyList.
     */
    private final BaseQuickAdapter<CommentResponse.ReplyData, BaseViewHolder> replyAdapter = new BaseQuickAdapter<CommentResponse.ReplyData, BaseViewHolder>(R.layout.item_community_comment) {

        @Override
        protected void convert(BaseViewHolder helper, CommentResponse.ReplyData item) {
            // Position alone decides the row type, because the data carries no flag. This relies
            // on initReplyList inserting the parent at index 0.
            int pos = helper.getAdapterPosition();
            // parent comment
            if (pos == 0) {
                helper.setText(R.id.replyCommentView, item.getContent());
                helper.setText(R.id.replyCountView, "查看全部回复");
                helper.setText(R.id.commentCountView, String.valueOf(item.getLikeCount()));
                helper.setText(R.id.timeView, item.getCreateTime());
                helper.setText(R.id.commentNickname, item.getNickName());
                helper.setVisible(R.id.headView, true);
                helper.setVisible(R.id.replyLayout, false);
                helper.setVisible(R.id.timeView, true);
                helper.setVisible(R.id.replyCountView, false);
                ImageView sexImg = helper.getView(R.id.genderView);
                // A gender of 1 picks the boy icon, and any other value picks the girl icon.
                boolean isBoy = item.getGender() == 1;
                int resId = isBoy ? R.drawable.ic_community_boy : R.drawable.ic_community_girl;
                sexImg.setImageResource(resId);

                Glide.with(getContext()).load(item.getHeadImage())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_community_default_head).circleCrop())
                        .into((ImageView) helper.getView(R.id.commentHeadView));

                // Any isLike above 0 counts as liked. Zero or a negative value shows the
                // unselected icon.
                boolean isSelected = item.getIsLike() > 0;
                int commentIndicateResId = isSelected ? R.drawable.ic_community_like_selected : R.drawable.ic_community_like_unselected;
                helper.setImageResource(R.id.commentIndicatorImg, commentIndicateResId);


                addChildClickViewIds(R.id.headView, R.id.commentCountView, R.id.replyCountView, R.id.commentNickname);

            } else {
                helper.setText(R.id.commentReplyNickname, item.getNickName());
                helper.setText(R.id.commentReplyCountView, String.valueOf(item.getLikeCount()));
                helper.setText(R.id.commentReplyContentView, item.getContent());
                helper.setText(R.id.replyTimeView, item.getCreateTime());

                // Rows are recycled between positions, so the reply branch must hide the time and
                // header views that position 0 turned on.
                helper.setVisible(R.id.timeView, false);
                helper.setVisible(R.id.headView, false);
                helper.setVisible(R.id.replyLayout, true);

                boolean isSelected = item.getIsLike() > 0;
                int commentIndicateResId = isSelected ? R.drawable.ic_community_like_selected : R.drawable.ic_community_like_unselected;
                helper.setImageResource(R.id.commentReplyIndicatorImg, commentIndicateResId);

                Glide.with(getContext()).load(item.getHeadImage())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_community_default_head).circleCrop())
                        .into((ImageView) helper.getView(R.id.commentReplyHeadView));
                // A null or empty replyNickName hides the target-name view; the text is set in
                // either case.
                helper.setVisible(R.id.toReplyNameView, !TextUtils.isEmpty(item.getReplyNickName()));
                helper.setText(R.id.toReplyNameView, item.getReplyNickName());

                addChildClickViewIds(R.id.commentReplyHeadView, R.id.commentReplyNickname, R.id.toReplyNameView);
            }

        }


    };

    private void bindEvent() {
        RecyclerView recyclerView = findViewById(R.id.commentRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initReplyList();
        recyclerView.setAdapter(replyAdapter);

        // Adapter position 0 is the parent, so position - 1 maps each reply to its index in the
        // reply list. A tap on position 3 reports 2, and a tap on the parent reports -1. Type 0
        // means a tap.
        replyAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (listener != null)
                listener.onCommentPopupClick(0, position - 1, -1);
        }));

        replyAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Type 3 uses the same shifted index. Returning false leaves the long press
            // unconsumed.
            if (listener != null) listener.onCommentPopupClick(3, position - 1, -1);
            return false;
        });

        findViewById(R.id.commentLayout).setOnClickListener(v -> {
            // Type 1 has no row, so both indexes are -1.
            if (listener != null) listener.onCommentPopupClick(1, -1, -1);
        });

        findViewById(R.id.close_view).setOnClickListener(v -> dismiss());
    }

    String userId = "";

    private void initReplyList() {
        if (commentData != null) {
            // Recomputed from the comment's user id on every reload.
            userId = String.valueOf(commentData.getUserId());
            List<CommentResponse.ReplyData> list = new ArrayList<>();

            // The parent row is a new ReplyData filled field by field. Fields not copied here,
            // such as gender and replyNickName, keep whatever a new ReplyData starts with.
            CommentResponse.ReplyData commentDataItem = new CommentResponse.ReplyData();
            commentDataItem.setHeadImage(commentData.getHeadImage());
            // The parent's createTime is turned into relative text here, while reply rows show
            // their createTime exactly as given.
            commentDataItem.setCreateTime(DateTextUtils.getRelativeTime(commentData.getCreateTime()));
            commentDataItem.setNickName(commentData.getNickName());
            commentDataItem.setContent(commentData.getContent());
            commentDataItem.setIsLike(commentData.getIsLike());
            commentDataItem.setLikeCount(commentData.getLikeCount());
            // Replies are added first, then the parent is inserted at 0, which shifts the replies
            // to positions 1 and up. A null reply list makes addAll throw.
            list.addAll(commentData.getReplyList());
            list.add(0, commentDataItem);

            replyAdapter.setNewData(list);
        } else {
            // With no data, the list is cleared and the popup closes.
            replyAdapter.setNewData(null);
            dismiss();
        }
    }

    /**
     * Opens ProfileActivity with a boolean extra_is_self and a user_id string extra.
     */
    final void startProfile(boolean isSelf, String userId) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("extra_is_self", isSelf);
        intent.putExtra("user_id", userId);
        getContext().startActivity(intent);
    }

    public CommentResponse.CommentData getCommentData() {
        return commentData;
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_community_comment);
    }

    /**
     * 关闭动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM)
                        .duration(300))
                .toDismiss();
    }

    /**
     * 打开动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up over 600 ms, twice the length of the 300 ms dismiss slide.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM)
                        .to(Direction.IDLE)
                        .duration(600))
                .toShow();
    }

    /**
     * Replaces the shown comment and rebuilds the whole list, parent row included. Passing null
     * clears the list and dismisses.
     */
    public void setCommentData(CommentResponse.CommentData data) {
        commentData = data;
        initReplyList();
    }

    @Override
    public BasePopupWindow setHeight(int height) {
        // Ignores height and uses 90% of the screen. On a 2400-pixel-tall display that is
        // (int)(2400 * 0.9) = 2160 pixels.
        super.setHeight((int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9));
        return this;
    }
}
