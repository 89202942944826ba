/*
 * Handles a debounced tap on the order detail's cancel or after-sale button by branching on the
 * loaded order's status. Status 0 asks for confirmation before requesting cancellation; any other
 * status starts the after-sale flow. Nothing happens while no order is loaded.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 取消订单或申请售后
 */
class CancelOrderClickListener extends ClickUtils.OnDebouncingClickListener {
    final BuyCarOrderDetailActivity activity;

    CancelOrderClickListener(BuyCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (activity.mOrder == null)
            return;

        if (activity.mOrder.orderStatus == 0) {
            NormalPopup popup = new NormalPopup(activity, null, BaseApplication.getInstance().getString(R.string.cancel_order_notice), false, R.string.confirm, R.string.cancel);
            popup.setClick(pos -> {
                // Only position 0 sends the cancel request for the current order id; every click
                // dismisses the popup.
                if (pos == 0) {
                    activity.viewModel.reqCancelOrder(activity.mOrder.orderId, false);
                }
                popup.dismiss();
            });
            popup.showPopupWindow();
        } else {
            activity.executeOrderAfterSale();
        }
    }
}
