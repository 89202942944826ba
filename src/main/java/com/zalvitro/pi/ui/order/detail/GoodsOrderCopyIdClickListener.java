/*
 * Copies the goods order's id to the clipboard and shows a "copied" toast.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

import com.zalvitro.pi.utils.ClipboardHelper;

class GoodsOrderCopyIdClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    GoodsOrderCopyIdClickListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // This reads activity.mOrder directly, so the order must already be loaded before this
        // button can be clicked.
        ClipboardHelper.copyText(activity.mOrder.orderId);
        ToastUtils.showWarningShort(R.string.copied);
    }
}
