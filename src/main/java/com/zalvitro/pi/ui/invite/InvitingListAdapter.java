/*
 * Binds each inviting-user row with the same avatar, frame, badge, masked phone and vehicle logic
 * as the invited list. It also hides the nickname, registration time and total-money views and
 * shows the phone in the secondary text color.
 */
package com.zalvitro.pi.ui.invite;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedListResponse;

import me.goldze.mvvmhabit.base.BaseApplication;

class InvitingListAdapter extends BaseQuickAdapter<InvitedListResponse.InvitedListBean, BaseViewHolder> {

    final InvitingFragment fragment;

    InvitingListAdapter(InvitingFragment fragment, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedListResponse.InvitedListBean item) {
        ImageView headImage= helper.getView(R.id.envelope_head_image);
        Glide.with(BaseApplication.getInstance())
                .load(item.getHeadImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_head_image_small)
                        .circleCrop())
                .into(headImage);
        // An empty or null frame URL clears the drawable, so a recycled row drops the frame of the
        // item it showed before.
        if (! TextUtils.isEmpty(item.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getHeadFrame())
                    .into((ImageView)helper.getView(R.id.envelope_head_frame));
        } else {
            ((ImageView)helper.getView(R.id.envelope_head_frame)).setImageDrawable(null);
        }
        // Only an isVerified value equal to 1 shows the badge.
        helper.getView(R.id.user_authentication).setVisibility(item.getIsVerified() == 1 ?
                View.VISIBLE : View.GONE);
        // Memory and disk caching are both skipped, so the badge is loaded afresh on each bind.
        Glide.with(getContext())
                .load(R.drawable.user_authentication)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView)helper.getView(R.id.user_authentication));
        // These three views are set gone on every bind, and this adapter never shows them again.
        helper.setGone(R.id.envelope_nickname, true);
        helper.setGone(R.id.envelope_register_time, true);
        helper.setGone(R.id.envelope_user_total_money, true);
        // Masks the middle five digits of an eleven-digit run, so 13912345678 becomes 139*****678;
        // shorter digit runs stay unchanged.
        helper.setText(R.id.envelope_user_id, item.getTel().replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2"));
        // The color is set on each bind, so every row's phone uses textColorSecondary.
        helper.setTextColor(R.id.envelope_user_id, getContext().getResources().getColor(R.color.textColorSecondary));
        // With no vehicle data, both vehicle icons are hidden.
        if (item.getOwnVehicle() != null) {
            // Each icon shows only when its value is exactly 1, and the two are checked
            // independently.
            helper.getView(R.id.user_own_car).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.user_own_gas_car).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.user_own_car).setVisibility(View.GONE);
            helper.getView(R.id.user_own_gas_car).setVisibility(View.GONE);
        }
    }
}
