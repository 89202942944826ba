/*
 * Lists the goods description images one per row. Each URL is loaded by Glide with center crop
 * into a SpecImageTarget. That target sizes the row's ImageView to the full screen width and to a
 * height that keeps the image's aspect ratio.
 */
package com.zalvitro.pi.ui.shopping.goods;

import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

//商品描述详情图片
class GoodsDescImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final GoodsDetailActivity activity;

    GoodsDescImageAdapter(GoodsDetailActivity joinMeRequestActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = joinMeRequestActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // The screen width is read for each bound row and handed to the target as the display
        // width from which the height is derived.
        int screenWidth = ScreenUtils.getScreenWidth();
        ImageView imageView = baseViewHolder.getView(R.id.item_goods_image);
        Glide.with(getContext()).load(item).apply(new RequestOptions().centerCrop()).into(
                new SpecImageTarget(this, screenWidth, imageView));
    }
}
