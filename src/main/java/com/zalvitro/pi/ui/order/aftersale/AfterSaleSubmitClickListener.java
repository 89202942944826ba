/*
 * Checks and submits the after-sale application on a debounced tap: an empty reason only raises a
 * warning toast, otherwise the order id, remark text and chosen images are gathered from the
 * activity and passed to the view model.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

class AfterSaleSubmitClickListener extends ClickUtils.OnDebouncingClickListener {
    private final AfterSaleApplyActivity activity;

    AfterSaleSubmitClickListener(AfterSaleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        String reason = activity.binding.reasonView.getText().toString();
        // Only the reason is required; the remark may be empty and is sent as is.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showWarningShort(R.string.choose_after_sale_reason);
        } else {
            String orderId = activity.mOrder.orderId;
            String remark = activity.binding.descriptionEdit.getText().toString();
            List<String> chooseImage = activity.getChooseImage();
            activity.viewModel.reqApplyAfterSale(orderId, reason, remark, chooseImage);
        }
    }
}
