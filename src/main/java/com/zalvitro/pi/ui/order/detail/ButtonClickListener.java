/*
 * Debounced click handler for the goods order's first controller button. It reads the button's
 * current text and runs the matching activity action: cancel order, apply for after-sale, or show
 * after-sale progress.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

class ButtonClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    ButtonClickListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // The action follows the label, so whatever text is set elsewhere decides what a tap does;
        // a label matching none of the three strings does nothing.
        String buttonText = activity.binding.orderController.firstText.getText().toString();
        if (buttonText.equals(activity.getString(R.string.button_cancel))) {
            // 取消订单
            activity.onCancelOrder();
        } else if (buttonText.equals(activity.getString(R.string.button_apply_after_sale))) {
            // 申请售后
            activity.onApplyAfterSale();
        } else if (buttonText.equals(activity.getString(R.string.after_sale_progress))) {
            // 售后进度
            activity.onShowAfterSaleDetail();
        }
    }
}
