/*
 * Binds the same name, NEDC range (公里) and ¥ price text as CarStyleAdapter, but into the
 * single-style layout and with no selection marker.
 */
package com.zalvitro.pi.ui.buycar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.InstalmentCarStyle;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

public class SingleCarStyleAdapter extends BaseQuickAdapter<InstalmentCarStyle, BaseViewHolder> {

    public SingleCarStyleAdapter(List<InstalmentCarStyle> list) {
        super(R.layout.buy_car_item_alone_car_style, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstalmentCarStyle data) {
        holder.setText(R.id.title_text,data.getStyleName());
        holder.setText(R.id.style_power,data.getNedc()+"公里");
        holder.setText(R.id.style_price,"¥"+PriceSpanUtils.formatPrice(data.getOriginalPrice()));
    }
}
