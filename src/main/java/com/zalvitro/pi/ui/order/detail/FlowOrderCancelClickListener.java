/*
 * Asks the user to confirm before cancelling a flow order. The request goes through the activity's
 * view model only after confirmation, and the view model's observer handles the reply.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseApplication;

class FlowOrderCancelClickListener extends ClickUtils.OnDebouncingClickListener {
    final FlowOrderDetailActivity activity;

    FlowOrderCancelClickListener(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // Builds the popup with a null second argument, the cancel-order title from the
        // application's string resources, a false flag, and cancel and confirm labels for its two
        // buttons.
        NormalPopup cancelDialog = new NormalPopup(activity, null, BaseApplication.getInstance().getString(R.string.cancel_order_title), false, R.string.cancel, R.string.confirm);
        // Only result 0 sends the cancel, using activity.orderId. Any result closes the popup.
        cancelDialog.setClick(r -> {
            if (r == 0) {
                activity.viewModel.reqCancelFlowOrder(activity.orderId);
            }
            cancelDialog.dismiss();
        });
        // Nothing is sent until the popup's click callback runs.
        cancelDialog.showPopupWindow();
    }
}
