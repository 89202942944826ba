/*
 * Supplies CarConfiguration items to a banner. onCreateHolder inflates item_bannner_car_config
 * into a BannerViewHolder. onBindView loads each item's image URL into the cover view and its text
 * URL into the text view, using ImageUtils.loadCover with the application context.
 */
package com.zalvitro.pi.ui.buycar.adapter;

import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarConfiguration;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class CarConfigBannerAdapter extends BannerAdapter<CarConfiguration, BannerViewHolder> {

    public CarConfigBannerAdapter(List<CarConfiguration> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CarConfiguration data, int position, int size) {
        // A null item gets fixed local images instead, so that slot still shows a slide rather
        // than whatever a recycled holder last held.
        if(data != null){
            ImageUtils.loadCover(BaseApplication.getInstance(),data.getImgUrl(),holder.coverImage);
            ImageUtils.loadCover(BaseApplication.getInstance(),data.getTextUrl(),holder.textImage);
        }else{
            // placeholders while no configuration is available
            holder.coverImage.setImageResource(R.drawable.car_config_banner_cover);
            holder.textImage.setImageResource(R.mipmap.car_config_banner_text);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent,R.layout.item_bannner_car_config));
    }
}
