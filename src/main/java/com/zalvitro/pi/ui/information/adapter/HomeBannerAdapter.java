/*
 * Feeds banner entries to a carousel. Each item is inflated from one layout into a
 * BannerViewHolder, and its image is loaded center-cropped with rounded corners or replaced by a
 * placeholder. A tap is routed by the entry's resource type: types 3 and 4 open detail screens
 * with the link parameters as id, and other non-zero types with a link URL open a web page, some
 * only after login. Navigation goes through the RecommendFragment passed in, so with no fragment a
 * tap does nothing except the login redirect.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.ui.information.recommend.RecommendFragment;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

public class HomeBannerAdapter extends BannerAdapter<BannerResponse.BannerData, BannerViewHolder> {

    /**
     * Host used to launch screens; it may be null, in which case navigation is skipped.
     */
    private RecommendFragment fragment;

    public HomeBannerAdapter(List<BannerResponse.BannerData> datas, RecommendFragment fragment) {
        super(datas);
        this.fragment = fragment;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder( BannerUtils.getView(parent, R.layout.layout_item_home_banner));
    }

    @Override
    public int getItemViewType(int position) {
        // The banner's adapter position is mapped to a real data index first, so the view type
        // comes from the entry actually shown.
        return getData(getRealPosition(position)).getViewType();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindView(BannerViewHolder holder, BannerResponse.BannerData data, int position, int size) {
        // A null or empty URL skips Glide and sets the placeholder directly, so a recycled holder
        // does not keep an earlier banner's picture.
        if(data.getImageUrl() != null && !TextUtils.isEmpty(data.getImageUrl())){
                Glide.with(BaseApplication.getInstance())
                        .load(data.getImageUrl())
                        .apply(new RequestOptions().transform(
                                new CenterCrop(),
                                new RoundedCorners(ScreenUtils3.dp2px(4))))
                        .placeholder(R.drawable.pic_nwm)
                        .into(holder.image);
        }else {
            holder.image.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.pic_nwm));
        }

        holder.image.setOnClickListener(v -> {
            // Type 3 opens YudoDayActivity and type 4 opens TopicDetailActivity, both receiving
            // linkParams under the key id.
            if(data.getResType()==3 || data.getResType()==4){
                if (fragment != null) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",data.getLinkParams());
                    fragment.startActivity(data.getResType()==3?YudoDayActivity.class:TopicDetailActivity.class, bundle);
                }
            }else if(data.getResType()!=0&&ObjectUtils.isNotEmpty(data.getLinkUrl())){
                // Links containing either of these two path fragments need a session; without one,
                // the login flow opens instead of the page.
                if(data.getLinkUrl().contains("202106/shareContent.html")||data.getLinkUrl().contains("202106/invite.html")){
                    //需要登录的h5页面
                    if(!UserSession.iamLoggedIn()){
                        LoginUtils.loginWithFinishToCurrent();//去登陆页面
                    }else {
                        if (fragment != null) {
                            Bundle bundle=new Bundle();
                            bundle.putString("web_url", data.getLinkUrl());
                            bundle.putInt("web_type",data.getLinkType());
                            bundle.putLong("web_seriesId",data.getSeriesId());
                            fragment.startActivity(WebActivity.class, bundle);
                        }
                    }
                }else {
                    if (fragment != null) {
                        Bundle bundle=new Bundle();
                        bundle.putString("web_url", data.getLinkUrl());
                        bundle.putInt("web_type",data.getLinkType());
                        bundle.putLong("web_seriesId",data.getSeriesId());
                        fragment.startActivity(WebActivity.class, bundle);
                    }
                }
            }
        });
    }

}
