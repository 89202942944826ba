/*
 * Debounced click handler that forwards a click to the activity view model's addMaintenance call,
 * dropping repeat clicks within the interval passed to the constructor.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class AddMaintenanceClickListener extends ClickUtils.OnDebouncingClickListener {
    final AddMaintenanceActivity activity;

    AddMaintenanceClickListener(AddMaintenanceActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        activity.viewModel.addMaintenance();
    }
}
