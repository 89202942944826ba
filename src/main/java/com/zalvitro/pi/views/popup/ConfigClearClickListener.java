/*
 * Debounced click handler for a ConfigPopup button. It reports 2 to the popup's listener if one is
 * set, then dismisses the popup whether or not a listener exists.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ConfigClearClickListener extends ClickUtils.OnDebouncingClickListener {

    final ConfigPopup popup;

    ConfigClearClickListener(ConfigPopup popup, long interval) {
        super(interval);
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (popup.listener != null)
            popup.listener.onReleaseClick(2);
        popup.dismiss();
    }
}
