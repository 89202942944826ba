/*
 * Holds the single image view of a banner page, looked up once when the holder is created so that
 * binding can reuse it.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

/**
 * 商城轮播图的 ViewHolder
 */
public class ShoppingMallBannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ShoppingMallBannerViewHolder(@NonNull View view) {
        super(view);
        this.image = view.findViewById(R.id.banner_shopping_mall_image);
    }
}
