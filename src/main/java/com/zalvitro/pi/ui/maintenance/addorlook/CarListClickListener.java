/*
 * Debounced click handler that opens MaintenanceCarListActivity for a result, with no extras
 * bundle.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.maintenance.carlist.MaintenanceCarListActivity;

class CarListClickListener extends ClickUtils.OnDebouncingClickListener {
    final AddMaintenanceActivity activity;

    CarListClickListener(AddMaintenanceActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The result comes back tagged 10008, which keeps it apart from the 10007 and 10009 used
        // by the shop and time listeners.
        activity.startActivityForResult(MaintenanceCarListActivity.class, null, 10008);
    }
}
