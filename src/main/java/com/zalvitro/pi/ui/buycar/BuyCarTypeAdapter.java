/*
 * Binds each CarType row to its cover image, its name and a background that marks the chosen item.
 * The highlight follows each item's choose flag, so callers set the flags and refresh the adapter
 * to move it.
 */
package com.zalvitro.pi.ui.buycar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarType;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class BuyCarTypeAdapter extends BaseQuickAdapter<CarType, BaseViewHolder> {

    public BuyCarTypeAdapter(List<CarType> data) {
        super(R.layout.item_buy_car_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarType item) {
        ImageUtils.loadCarCover(BaseApplication.getInstance(), item.getImgUrl(), holder.getView(R.id.itemImage));
        holder.setText(R.id.name, item.getName());
        holder.getView(R.id.top).setBackgroundResource(item.isChoose() ? R.drawable.bg_item_choose : R.color.item_unchoose_bg);
    }
}
