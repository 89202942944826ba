/*
 * Banner adapter for the looping gift view. getView inflates a new banner item, and bindView
 * refills an existing one. Both load the gift's cover into iv_icon with 25-pixel rounded corners.
 */
package com.zalvitro.pi.ui.giftbox;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.gift.GiftListResponse;
import com.zalvitro.pi.views.CycleScrollAdapter;
import com.zalvitro.pi.views.CycleScrollView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class GiftCycleAdapter extends CycleScrollAdapter<GiftListResponse.GiftListBean> {

    /**
     * Takes an initial list; GiftActivity uses the other constructor and supplies items later
     * through setList.
     */
    public GiftCycleAdapter(List<GiftListResponse.GiftListBean> items, CycleScrollView<GiftListResponse.GiftListBean> cycleScrollView, Context context) {
        super(items, cycleScrollView, context);
    }

    @Override
    protected void setItems(List<GiftListResponse.GiftListBean> items) {
        super.setItems(items);
    }

    public GiftCycleAdapter(CycleScrollView<GiftListResponse.GiftListBean> cycleScrollView, Context c) {
        super(cycleScrollView, c);
    }

    @Override
    public void bindView(View v, GiftListResponse.GiftListBean m) {
        ImageView imageView = v.findViewById(R.id.iv_icon);
        String coverUrl = m.getCoverUrl();
        // Glide gets the application context, so the load is not cancelled along with the
        // activity.
        Glide.with(BaseApplication.getInstance())
                .load(coverUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                .into(imageView);
    }

    @Override
    public View getView(GiftListResponse.GiftListBean m) {
        // Inflated without a parent; keep this loading in step with bindView so new and reused
        // views look alike.
        View v = View.inflate(context, R.layout.item_banner, null);
        ImageView imageView = v.findViewById(R.id.iv_icon);
        String coverUrl = m.getCoverUrl();
        Glide.with(BaseApplication.getInstance())
                .load(coverUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                .into(imageView);
        return v;
    }
}
