/*
 * Opens the address list so the user can pick a shipping address for the goods order, passing
 * shipping_address as true in the bundle.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.account.address.AddressListActivity;

class GoodsAddressClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderConfirmActivity activity;

    GoodsAddressClickListener(GoodsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // Taps are dropped while the points deduction popup is showing, so the address page cannot
        // open on top of it.
        if (activity.pointsPopup != null && activity.pointsPopup.isShowing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("shipping_address", true);
        activity.startActivity(AddressListActivity.class, bundle);
    }
}
