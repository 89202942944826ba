/*
 * Routes debounced clicks from the enclosure screen's buttons to the matching EnclosureNewActivity
 * handler, chosen by view id. The ClickUtils base class drops clicks that arrive within the
 * interval passed to the constructor.
 */
package com.zalvitro.pi.ui.enclosure;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

class EnclosureClickListener extends ClickUtils.OnDebouncingClickListener {
    final EnclosureNewActivity activity;

    EnclosureClickListener(EnclosureNewActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // Each listed id maps to one handler, for example btn_config_save to onEnclosureConfigSave
        // and btn_back to onBackPressed. Ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_car_search:
                this.activity.onCarSearch();
                return;
            case R.id.btn_enclosure_config:
                this.activity.onEnclosureConfig();
                return;
            case R.id.btn_config_cancel:
                this.activity.onEnclosureConfigCancel();
                return;
            case R.id.btn_enclosure_search:
                this.activity.onEnclosureConfigLocation();
                return;
            case R.id.btn_back:
                this.activity.onBackPressed();
                return;
            case R.id.btn_path_finding:
                this.activity.onPathFinding();
                return;
            case R.id.btn_refresh_position:
                this.activity.onRefreshPosition();
                return;
            case R.id.btn_config_save:
                this.activity.onEnclosureConfigSave();
                return;
            default:
                return;
        }
    }
}
