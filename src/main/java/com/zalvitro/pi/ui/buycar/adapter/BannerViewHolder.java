/*
 * Holds the cover and text ImageViews of one banner slide. They are looked up once, when the
 * holder is created, so each bind reuses them.
 */
package com.zalvitro.pi.ui.buycar.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public ImageView textImage;
    public BannerViewHolder(@NonNull View view) {
        super(view);
        coverImage = view.findViewById(R.id.cover_image);
        textImage = view.findViewById(R.id.text_image);
    }
}
