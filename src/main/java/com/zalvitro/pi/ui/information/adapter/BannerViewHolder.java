/*
 * Holds one banner item view and looks up its bannerImage view once, so HomeBannerAdapter can set
 * the picture and click handler without repeated lookups.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public BannerViewHolder(@NonNull View view) {
        super(view);
        this.image = view.findViewById(R.id.bannerImage);
    }
}
