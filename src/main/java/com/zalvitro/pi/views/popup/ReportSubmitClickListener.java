/*
 * Debounced submit handler that passes the ReportPopup's current selectedIndex to its listener,
 * and does nothing while no listener is registered.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ReportSubmitClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReportPopup popup;

    ReportSubmitClickListener(ReportPopup reportPopup) {
        popup = reportPopup;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (popup.listener != null) popup.listener.ReportPopupClick(popup.selectedIndex);
    }
}
