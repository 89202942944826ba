/*
 * Handles debounced taps on the first bottom button of GoodsAfterSaleDetailActivity. The button's
 * current label, set by showBottomTabButton, picks the action: cancel the first after-sale record
 * through the view model, or open the apply screen for a result with request code 1.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

class AfterSaleButtonClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsAfterSaleDetailActivity activity;

    AfterSaleButtonClickListener(GoodsAfterSaleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Guards the get(0) calls below when no after-sale record has been loaded.
        if (!activity.isAfterSaleAvailable())
            return;

        // The label doubles as the command, so it has to match the string resource exactly. Any
        // other label does nothing.
        String command = activity.binding.progressLayout.firstText.getText().toString();
        if (command.equals(activity.getString(R.string.text_cancel_return_goods))) {
            activity.viewModel.reqCancelAfterSale(activity.afterSaleInfo.afterSales.get(0).id);
        }
        else
        if (command.equals(activity.getString(R.string.text_have_return_goods))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_info", activity.mOrder);
            activity.startActivityForResult(AfterSaleApplyActivity.class, bundle, 1);
        }
    }
}
