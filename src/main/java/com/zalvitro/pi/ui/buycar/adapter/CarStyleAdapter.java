/*
 * Binds each InstalmentCarStyle into the choose-type row: the style name, the NEDC range with a 公里
 * suffix, and the original price formatted with a ¥ prefix. A marker is shown only on the style
 * flagged as chosen.
 */
package com.zalvitro.pi.ui.buycar.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.InstalmentCarStyle;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

public class CarStyleAdapter extends BaseQuickAdapter<InstalmentCarStyle, BaseViewHolder> {

    public CarStyleAdapter(List<InstalmentCarStyle> list) {
        super(R.layout.buy_car_item_choose_car_type, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstalmentCarStyle data) {
        holder.setText(R.id.title_text,data.getStyleName());
        holder.setText(R.id.style_power,data.getNedc()+"公里");
        holder.setText(R.id.style_price,"¥"+PriceSpanUtils.formatPrice(data.getOriginalPrice()));
        // GONE rather than INVISIBLE collapses the marker on unchosen rows. Rows are recycled, so
        // each bind has to set the visibility both ways.
        holder.getView(R.id.car_model_choose).setVisibility(data.isChoose()?View.VISIBLE:View.GONE);
    }
}
