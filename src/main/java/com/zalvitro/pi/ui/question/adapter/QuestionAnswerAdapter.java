/*
 * Binds AnswerInfo rows into the comment item layout. Each bind loads the publisher avatar as a
 * circle with a placeholder, sets or clears the head frame, and shows the verify icon only when
 * getIsVerified() is 1. It also fills the text fields with a relative publish time and shows the
 * review badge only while isUnderReview() is true. When covers are present, it puts them in a
 * spaced grid through CoverImageBoxAdapter. Truck and wheel icons follow the answer's vehicle
 * flags.
 */
package com.zalvitro.pi.ui.question.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.question.AnswerInfo;
import com.zalvitro.pi.ui.information.adapter.CoverImageBoxAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.recyclerviewbox.RecyclerViewBox;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.SpacedGridLayoutManager;

public class QuestionAnswerAdapter extends BaseQuickAdapter<AnswerInfo, BaseViewHolder> {

    public QuestionAnswerAdapter(List<AnswerInfo> data) {
        super(R.layout.item_information_comment, data);
    }

    /**
     * Opens ProfileActivity with the "extra_is_self" and "user_id" extras and starts it from the
     * adapter's context.
     */
    private void startProfile(boolean isSelf, String id) {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("extra_is_self", isSelf);
        intent.putExtra("user_id", id);
        getContext().startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerInfo item) {
        Glide.with(getContext())
                .load(item.publisherAvatar)
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar_image).circleCrop())
                .into((ImageView) holder.getView(R.id.avatar));

        // With a frame URL the frame is loaded through the application context.
        if (!TextUtils.isEmpty(item.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getHeadFrame())
                    .into((ImageView) holder.getView(R.id.head_frame));
        } else {
            // Rows are recycled, so a row without a frame cancels any pending Glide load and drops
            // the drawable; otherwise it could still show the previous answer's frame.
            Glide.with(BaseApplication.getInstance()).clear((View) holder.getView(R.id.head_frame));
            ((ImageView) holder.getView(R.id.head_frame)).setImageDrawable(null);
        }
        holder.getView(R.id.verify_icon).setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);

        // This drawable is loaded into the verify icon on every bind, bypassing both the memory
        // and disk caches; visibility was already decided on the line above.
        Glide.with(getContext()).load(R.drawable.loading)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) holder.getView(R.id.verify_icon));

        holder.setText(R.id.content,item.getContent())
                .setText(R.id.nick_name,item.publisherName)
                .setText(R.id.comment_time, DateTextUtils.getRelativeTime(item.publishTime))
                .setGone(R.id.status_review,!item.isUnderReview());

        boolean haveCovers=ObjectUtils.isNotEmpty(item.covers);
        // img_yth is hidden when covers is null or empty; the images box is set up only when there
        // are covers.
        holder.setGone(R.id.img_yth,!haveCovers);
        if(haveCovers)
        {
            RecyclerViewBox imagesBox=holder.getView(R.id.images_box);
            // A fresh layout manager with 4dp spacing and a fresh adapter are created on each bind
            // with covers.
            imagesBox.setLayoutManager(new SpacedGridLayoutManager(ScreenUtils3.dp2px(4.0F)));
            imagesBox.setAdapter(new CoverImageBoxAdapter(item.covers,true));
        }

        // The icons are shown when P1 or P3 equals 1. Both are hidden when there is no vehicle
        // info.
        if (item.getOwnVehicle() != null) {
            holder.getView(R.id.img_truck).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.img_wheel).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.img_truck).setVisibility(View.GONE);
            holder.getView(R.id.img_wheel).setVisibility(View.GONE);
        }

        // Each bind replaces the avatar and nickname click listeners with lambdas that have empty
        // bodies.
        holder.getView(R.id.avatar).setOnClickListener(v -> {
        });
        holder.getView(R.id.nick_name).setOnClickListener(v -> {
        });
    }
}
