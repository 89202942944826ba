/*
 * Handles debounced taps on the second bottom button of GoodsAfterSaleDetailActivity. When its
 * label is the shipment text, which showBottomTabButton sets for status 2, it opens
 * AfterSaleInputShipmentActivity with the order id and the whole after-sale info.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

class ShipmentButtonClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsAfterSaleDetailActivity activity;

    ShipmentButtonClickListener(GoodsAfterSaleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Guards against a tap before any after-sale record is loaded.
        if (!activity.isAfterSaleAvailable())
            return;

        String command = activity.binding.progressLayout.secondText.getText().toString();
        // The label check keeps a relabelled button from opening the shipment screen.
        if (command.equals(activity.getString(R.string.breadcrumb_shipment))) {
            Bundle args = new Bundle();
            args.putString("order_id", activity.mOrder.orderId);
            args.putSerializable("after_sale_info", activity.afterSaleInfo);
            activity.startActivity(AfterSaleInputShipmentActivity.class, args);
        }
    }
}
