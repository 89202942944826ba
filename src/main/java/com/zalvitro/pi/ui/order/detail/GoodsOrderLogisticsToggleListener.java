/*
 * Toggles the logistics section on the goods order screen. The clicked view's tag holds the toggle
 * state, and the toggle does nothing until logistics info is loaded.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class GoodsOrderLogisticsToggleListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    GoodsOrderLogisticsToggleListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (activity.mLogisticsInfo == null) return;
        // The first click finds a null tag, sets it and calls switchShowLogistics(false). The next
        // click clears the tag and calls it with true.
        if (v.getTag() != null) {
            v.setTag(null);
            activity.switchShowLogistics(true);
        } else {
            v.setTag("Get\u221a");
            activity.switchShowLogistics(false);
        }
    }
}
