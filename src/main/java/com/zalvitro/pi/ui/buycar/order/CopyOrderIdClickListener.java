/*
 * On a debounced tap, copies the current order's id to the clipboard and shows a copy-success
 * toast. It reads activity.mOrder at click time, so the order must already be loaded.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.ClipboardHelper;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 复制订单号点击事件
 */
class CopyOrderIdClickListener extends ClickUtils.OnDebouncingClickListener {
    final BuyCarOrderDetailActivity activity;
    CopyOrderIdClickListener(BuyCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        ClipboardHelper.copyText(activity.mOrder.orderId);
        ToastUtils.showWarningShort(R.string.copy_success);
    }
}
