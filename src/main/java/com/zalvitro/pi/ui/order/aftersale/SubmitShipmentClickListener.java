/*
 * Debounced submit handler for the return-shipment form. It validates the tracking number and
 * company name, then sends them with the first after-sale id to reqAddAfterSaleShipment.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

class SubmitShipmentClickListener extends ClickUtils.OnDebouncingClickListener {
    final AfterSaleInputShipmentActivity activity;

    SubmitShipmentClickListener(AfterSaleInputShipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Does nothing without after-sale info or when the afterSales list is empty, because the
        // request needs its first id.
        if(activity.asInfo == null || ObjectUtils.isEmpty(activity.asInfo.afterSales)){
            return;
        }
        String shipmentNumber = activity.binding.trackingNumberEdit.getText().toString();
        // The tracking number is not trimmed and must have at least 8 characters: "12345678"
        // passes, while "1234567" shows the tip.
        if(TextUtils.isEmpty(shipmentNumber) || shipmentNumber.length() < 8){
            ToastUtils.showWarningShort(R.string.tracking_num_error_tip);
            return;
        }
        // A custom company name takes precedence over the chosen one.
        String shipmentName = activity.binding.customCompanyEdit.getText().toString().trim();
        if(TextUtils.isEmpty(shipmentName)){
            shipmentName = activity.binding.companyText.getText().toString();
        }
        // Whichever name was chosen must be 1 to 16 characters long.
        if(TextUtils.isEmpty(shipmentName) || shipmentName.length() > 16){
            ToastUtils.showWarningShort(R.string.company_error_tip);
            return;
        }
        // Only the first entry's id is sent.
        String afterSaleId = activity.asInfo.afterSales.get(0).id;
        activity.viewModel.reqAddAfterSaleShipment(afterSaleId,shipmentNumber,shipmentName);
    }
}
