/*
 * Debounced click handler bound to one report option; it hands its fixed list position to the
 * ReportPopup through updateView.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ReportItemClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReportPopup popup;
    final int position;

    ReportItemClickListener(ReportPopup reportPopup, int pos) {
        popup = reportPopup;
        position = pos;
    }

    @Override
    public void onDebouncingClick(View v) {
        popup.updateView(position);
    }
}
