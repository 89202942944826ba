/*
 * Debounced click handler that opens MaintenanceTimeActivity with no extras.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.maintenance.time.MaintenanceTimeActivity;

class TimeClickListener extends ClickUtils.OnDebouncingClickListener {
    final AddMaintenanceActivity activity;

    TimeClickListener(AddMaintenanceActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // Result code 10009 keeps this time pick apart from the car result (10008) and the shop
        // result (10007).
        activity.startActivityForResult(MaintenanceTimeActivity.class, null, 10009);
    }
}
