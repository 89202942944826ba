/*
 * Binds each event row: cover, name, start time with a fixed suffix, and a status label and panel
 * chosen by the event status.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.yudoday.YudoDayListData;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * 云朵日
 */
public class YudoDayAdapter extends BaseQuickAdapter<YudoDayListData.ListBean, BaseViewHolder> {

    public YudoDayAdapter(List<YudoDayListData.ListBean> data) {
        super(R.layout.item_list_yudoday, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YudoDayListData.ListBean item) {
        ImageUtils.loadCover3(BaseApplication.getInstance(), item.getCoverUrl(), (ImageView) helper.getView(R.id.ivCover));
        helper.setText(R.id.tvTitle,item.getEventName());
        helper.setText(R.id.tvStartTime,item.getEventStartTime()+"开始");
        // Status 2 selects a different label text from every other status.
        helper.setText(R.id.tvStatus,item.getStatus()==2?"精彩回顾":"查看详情");

        // 0 shows the sign-up panel, 1 the progress panel and 2 the ended marker, with the other
        // two hidden in each case. Any other status changes no visibility, so a recycled row keeps
        // its previous state.
        if(item.getStatus()==0){
            //报名中
            helper.getView(R.id.layoutSigning).setVisibility(View.VISIBLE);
            helper.getView(R.id.layoutProgress).setVisibility(View.GONE);
            helper.getView(R.id.tvOver).setVisibility(View.GONE);
        } else if(item.getStatus()==1){
            //进行中
            helper.getView(R.id.layoutSigning).setVisibility(View.GONE);
            helper.getView(R.id.layoutProgress).setVisibility(View.VISIBLE);
            // The progress bar is an animated GIF resource, loaded only for events in progress.
            Glide.with(BaseApplication.getInstance()).asGif().load(R.mipmap.progressbar).into((ImageView) helper.getView(R.id.progressBar));
            helper.getView(R.id.tvOver).setVisibility(View.GONE);
        } else if(item.getStatus()==2){
            //已结束
            helper.getView(R.id.layoutSigning).setVisibility(View.GONE);
            helper.getView(R.id.layoutProgress).setVisibility(View.GONE);
            helper.getView(R.id.tvOver).setVisibility(View.VISIBLE);
        }
    }
}
