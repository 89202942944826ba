/*
 * Feeds banner entries into the carousel and turns a tap on an image into navigation. Each page
 * loads its image with a center crop and 4 dp rounded corners, or shows the loading drawable when
 * there is no URL. The click handler picks a destination from the entry's resource type and opens
 * it through the owning fragment.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ShoppingMallBannerAdapter extends BannerAdapter<BannerResponse.BannerData, ShoppingMallBannerViewHolder> {
    /**
     * Used only to start activities from banner clicks.
     */
    private ShoppingMallFragment fragment;

    //构造方法中传递数据
    public ShoppingMallBannerAdapter(List<BannerResponse.BannerData> shoppingMallBannerBeans, ShoppingMallFragment fragment) {
        super(shoppingMallBannerBeans);
        this.fragment = fragment;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps the carousel's adapter position, which can include extra looping pages, to the real
        // data index before reading the view type.
        return getData(getRealPosition(position)).getViewType();
    }

    /**
     * 刷新数据 适配器自带
     * @param viewHolder
     * @param data
     * @param position
     * @param size
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindView(ShoppingMallBannerViewHolder viewHolder, BannerResponse.BannerData data, int position, int size) {


        // A missing or empty URL skips the Glide request and shows the static loading drawable
        // instead.
        if (data.getImageUrl() != null && !TextUtils.isEmpty(data.getImageUrl())) {
            //初始化图片加载配置类
            RequestOptions requestOptions =new RequestOptions()
                    .transform(new CenterCrop(),new RoundedCorners(ScreenUtils3.dp2px(4.0F)));
            //初始化请求器
            RequestBuilder builder = Glide.with(BaseApplication.getInstance())
                    .load(data.getImageUrl())
                    .apply(requestOptions)
                    .placeholder(R.drawable.loading_default);
            //绑定
            builder.into(viewHolder.image);
        } else {
            viewHolder.image.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.loading_default));
        }
        //设置监听
        viewHolder.image.setOnClickListener((View.OnClickListener) v -> {
            //资料整页返回 3，话题返回4
            if (data.getResType() == 3 || data.getResType() == 4) {
                // Types 3 and 4 pass linkParams as the id: type 3 opens YudoDayActivity and type 4
                // opens TopicDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putString("id",data.getLinkParams());
                fragment.startActivity(data.getResType() == 3? YudoDayActivity.class:TopicDetailActivity.class,bundle);
            } else if (data.getResType() != 0) {
                // Other non-zero types need a non-empty linkUrl; type 0 and types not handled
                // below do nothing on tap.
                if (ObjectUtils.isNotEmpty(data.getLinkUrl())) {
                    //banner_type 0是不可点击，1是商品，2是网页
                    //判断是否是商品
                    if(data.getResType() == 1){
                        //相转的Id不为空时执行
                        Bundle bundle = new Bundle();
                        // For goods, linkUrl holds the numeric goods id, and a non-numeric value
                        // makes parseLong throw NumberFormatException.
                        bundle.putLong("goods_id",Long.parseLong(data.getLinkUrl()));
                        fragment.startActivity(GoodsDetailActivity.class,bundle);
                    }else if(data.getResType() == 2){
                        Bundle bundle = new Bundle();
                        // Web banners pass the URL to the web page together with the link type and
                        // the series id.
                        bundle.putString("web_url",data.getLinkUrl());
                        bundle.putInt("web_type",data.getLinkType());
                        bundle.putLong("web_seriesId",data.getSeriesId());
                        fragment.startActivity(WebActivity.class,bundle);
                    }

                }
            }

        });

    }

    @Override
    public ShoppingMallBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same banner layout.
        return new ShoppingMallBannerViewHolder(BannerUtils.getView(parent, R.layout.banner_shopping_mall));
    }

}
