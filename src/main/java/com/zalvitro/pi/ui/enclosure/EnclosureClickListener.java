package com.zalvitro.pi.ui.enclosure;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

/**
 * Routes clicks on the enclosure screen to activity handlers; a repeat click within the given
 * interval is dropped.
 */
class EnclosureClickListener extends ClickUtils.OnDebouncingClickListener {
    final EnclosureNewActivity activity;

    EnclosureClickListener(EnclosureNewActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_car_search:
                this.activity.onCarSearch();
                return;
            case R.id.bottom_car_setting:
                this.activity.onEnclosureConfig();
                return;
            case R.id.cancel_enclosure_id:
                this.activity.onEnclosureConfigCancel();
                return;
            case R.id.cur_car_position_icon:
                this.activity.onEnclosureConfigLocation();
                return;
            // This icon behaves like the system back key.
            case R.id.iv_pre_current_position:
                this.activity.onBackPressed();
                return;
            case R.id.path_finding_id:
                this.activity.onPathFinding();
                return;
            case R.id.rl_cur_position:
                this.activity.onRefreshPosition();
                return;
            case R.id.save_enclosure_id:
                this.activity.onEnclosureConfigSave();
                return;
            // Clicks from any other view id are ignored.
            default:
                return;
        }
    }
}
