/*
 * Binds refund image paths to square cells in the car after-sale grid and loads each one with
 * Glide. Each cell's side is a quarter of the screen width after one main margin. This matches the
 * four-column GridLayoutManager that CarAfterSaleDetailActivity sets.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

class RefundImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final CarAfterSaleDetailActivity activity;
    
    RefundImageAdapter(CarAfterSaleDetailActivity activity, int layoutId, List data) {
        super(layoutId, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String filePath) {
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.image_container).getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.main_margin);
        // Integer division drops the remainder. For example, a 1080 px screen with a 30 px margin
        // gives (1080 - 30) / 4 = 262 px.
        int spec_width = (screenWidth - margin) / 4;
        // Width and height are equal, so each cell is square.
        layoutParams.width = layoutParams.height = spec_width;
        holder.getView(R.id.image_container).setLayoutParams(layoutParams);

        Glide
                .with(getContext())
                .load(filePath)
                .into((ImageView) holder.getView(R.id.image_view));
    }
}
