/*
 * Recycler adapter that binds each gift row's cover into iv_icon with 25-pixel rounded corners
 * through Glide. Rows are reused, and loading into an ImageView replaces any earlier Glide request
 * for that view.
 */
package com.zalvitro.pi.ui.giftbox;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.gift.GiftListResponse;

import me.goldze.mvvmhabit.base.BaseApplication;

class GiftListAdapter extends BaseQuickAdapter<GiftListResponse.GiftListBean, BaseViewHolder> {
    final GiftActivity activity;

    GiftListAdapter(GiftActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListResponse.GiftListBean item) {
        String coverUrl = item.getCoverUrl();
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(BaseApplication.getInstance())
                .load(coverUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                .into(imageView);
    }
}
