/*
 * Binds shops to shop_item rows, showing name, address, a full badge and the distance from the
 * current position, and gives each row a debounced click that reaches itemClickListener through
 * DebouncingShopClickListener. The position comes from the constructor and is replaced by setData,
 * which redraws every row.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.GeoUtils;

import java.text.DecimalFormat;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ReserveShopAdapter extends BaseQuickAdapter<ReserveShops.ReserveShop, BaseViewHolder> {

    public ReserveShopAdapter(double longitude, double latitude) {
        super(R.layout.shop_item);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    // 当前经度
    double longitude;
    // 当前纬度
    double latitude;

    /**
     * Returns an empty string while both current coordinates are at or below 0, the state before
     * any fix. Otherwise it parses the shop's coordinates with NumberUtils, gets the distance from
     * GeoUtils, longitude first, and fills reserve_shop_distance with it at two decimals, so 3.456
     * becomes 3.46.
     */
    public String getDistance(String longitude, String latitude) {
        if (this.longitude <= 0. && this.latitude <= 0.) {
            return "";
        }
        double tempLong = NumberUtils.parseDouble(longitude);
        double tempLatitude = NumberUtils.parseDouble(latitude);
        double distance = GeoUtils.getDistance(this.longitude, this.latitude, tempLong, tempLatitude);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return String.format(BaseApplication.getInstance().getResources().getString(R.string.reserve_shop_distance), decimalFormat.format(distance));
    }

    public void setData(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        // Every row is redrawn because each row's distance depends on these coordinates.
        notifyDataSetChanged();
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReserveShops.ReserveShop item) {
        // 店铺名称
        helper.setText(R.id.reserve_shop_item_name, item.getStoreName());
        // 店铺地址
        helper.setText(R.id.reserve_shop_item_location, item.getAddress());
        // 距离
        helper.setText(R.id.reserve_shop_item_distance, getDistance(item.getLongitude(), item.getLatitude()));
        // The full badge shows only when getIsFull() is exactly 1.
        helper.setGone(R.id.reserve_shop_item_full, item.getIsFull() != 1);
        // A new listener is built on each bind so it carries the shop now shown in this recycled
        // row; clicks closer than 500 ms are dropped.
        helper.itemView.setOnClickListener(new DebouncingShopClickListener(this, 500L, item));
    }


    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param item 被点击的店铺
         */
        void onItemClick(ReserveShops.ReserveShop item);
    }

}
