/*
 * Copies the car after-sale refund id from CarAfterSaleDetailActivity.asInfo to the clipboard and
 * toasts a copied tip. Taps are debounced by ClickUtils. It relies on asInfo having been set by a
 * successful detail response.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.ClipboardHelper;

import me.goldze.mvvmhabit.utils.ToastUtils;

class CopyRefundIdClickListener extends ClickUtils.OnDebouncingClickListener {
    final CarAfterSaleDetailActivity activity;

    CopyRefundIdClickListener(CarAfterSaleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        ClipboardHelper.copyText(activity.asInfo.refundId);
        ToastUtils.showWarningShort(R.string.tip_text_is_copied);
    }
}
