/*
 * Debounced click handler that opens ReserveShopActivity for result code 10007, passing the
 * activity's current address data and a type string.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;

class ReserveShopClickListener extends ClickUtils.OnDebouncingClickListener {

    final AddMaintenanceActivity activity;

    ReserveShopClickListener(AddMaintenanceActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        // The address travels as a Serializable under the data_position key, so whatever type
        // addressData has must be serializable.
        bundle.putSerializable("data_position", activity.addressData);
        bundle.putString("type", "1");
        activity.startActivityForResult(ReserveShopActivity.class, bundle, 10007);
    }
}
