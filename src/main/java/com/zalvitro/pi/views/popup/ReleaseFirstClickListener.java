/*
 * Debounced click handler for a ReleasePopup option. It reports 1 through the popup's
 * clickListener when one is set, then dismisses the popup in every case.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ReleaseFirstClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReleasePopup popup;

    ReleaseFirstClickListener(ReleasePopup releasePopup, long interval) {
        super(interval);
        popup = releasePopup;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (popup.clickListener != null) popup.clickListener.onReleaseClick(1);
        popup.dismiss();
    }
}
