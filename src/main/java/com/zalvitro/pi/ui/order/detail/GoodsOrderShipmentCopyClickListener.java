/*
 * Copies the goods order's shipment number to the clipboard and shows a "copied" toast.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

import com.zalvitro.pi.utils.ClipboardHelper;

class GoodsOrderShipmentCopyClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    GoodsOrderShipmentCopyClickListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // This reads shipmentNum from the loaded mOrder, so the order must be present when the
        // button is clicked.
        ClipboardHelper.copyText(activity.mOrder.shipmentNum);
        ToastUtils.showWarningShort(R.string.copied);
    }
}
