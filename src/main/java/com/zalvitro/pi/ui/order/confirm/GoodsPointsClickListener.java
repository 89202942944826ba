/*
 * Shows the points deduction popup for the goods order, creating it on the first tap and reusing
 * that same instance on later taps.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PointsDeductionPopup;

class GoodsPointsClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderConfirmActivity activity;

    GoodsPointsClickListener(GoodsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The popup is stored on the activity, so the address and payment listeners can check
        // whether it is showing.
        if (activity.pointsPopup == null) {
            activity.pointsPopup = new PointsDeductionPopup(activity, activity.viewModel);
        }
        activity.pointsPopup.showPopupWindow();
    }
}
