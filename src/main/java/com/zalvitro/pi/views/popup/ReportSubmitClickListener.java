package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.k;

class ReportSubmitClickListener extends k.c {
    final ReportPopup popup;

    ReportSubmitClickListener(ReportPopup reportPopup) {
        popup = reportPopup;
    }

    @Override
    public void onDebouncingClick(View v) {
        // Sends selectedIndex as it stands at click time. The popup stays open.
        if (popup.listener != null) popup.listener.ReportPopupClick(popup.selectedIndex);
    }
}
