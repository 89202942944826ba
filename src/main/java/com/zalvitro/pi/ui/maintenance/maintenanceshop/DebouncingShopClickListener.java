/*
 * Row click listener that, once ClickUtils' debounce interval lets a click through, hands its
 * fixed shop to the adapter's item listener.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.model.reservation.ReserveShops;

class DebouncingShopClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReserveShopAdapter adapter;
    final ReserveShops.ReserveShop shop;

    /**
     * @param intervalInMilliseconds 防抖间隔（毫秒）
     */
    DebouncingShopClickListener(ReserveShopAdapter adapter, long intervalInMilliseconds, ReserveShops.ReserveShop shop) {
        super(intervalInMilliseconds);
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The listener is read at click time, so one set after binding still applies; with none
        // set the click is dropped.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(shop);
        }
    }
}
