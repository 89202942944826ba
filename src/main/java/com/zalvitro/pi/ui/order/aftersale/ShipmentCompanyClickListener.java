/*
 * Debounced click handler that opens the shipment company picker with request code 305, passing
 * the company name currently shown as "from". AfterSaleInputShipmentActivity.onActivityResult
 * checks that code.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ShipmentCompanyClickListener extends ClickUtils.OnDebouncingClickListener {
    final AfterSaleInputShipmentActivity activity;

    ShipmentCompanyClickListener(AfterSaleInputShipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        String text = activity.binding.companyText.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("from", text);
        activity.startActivityForResult(AfterSaleChooseShipmentActivity.class, bundle, 305);
    }
}
