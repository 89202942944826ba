/*
 * Binds each CarVersion row to its cover image, its name, its configuration intro with one entry
 * per line, and a background marking the chosen version.
 */
package com.zalvitro.pi.ui.buycar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarVersion;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class BuyCarVersionAdapter extends BaseQuickAdapter<CarVersion, BaseViewHolder> {

    public BuyCarVersionAdapter(List<CarVersion> data) {
        super(R.layout.item_buy_car_version, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarVersion item) {
        ImageUtils.loadCarCover(BaseApplication.getInstance(), item.getImgUrl(), holder.getView(R.id.itemImage));
        holder.setText(R.id.title, item.getName());
        // Splits on commas and ends every part with a newline, the last one included; e.g.
        // "ABS,GPS" becomes "ABS\nGPS\n". Trailing empty parts are dropped by split.
        String[] arr = item.getConfigIntro().split(",");
        String content = "";
        for (int i = 0, length = arr.length; i < length; i++) {
            content = content + arr[i] + "\n";
        }
        holder.setText(R.id.content, content);
        holder.getView(R.id.top).setBackgroundResource(item.isChoose() ? R.drawable.bg_item_choose : R.color.item_unchoose_bg);
    }
}
