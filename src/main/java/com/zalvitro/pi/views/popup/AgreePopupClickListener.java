/*
 * Debounced click handler for an agree popup. It passes the click to the popup's cancel listener
 * when one is set, then always closes the popup.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class AgreePopupClickListener extends ClickUtils.OnDebouncingClickListener {
    final AgreePopup popup;

    AgreePopupClickListener(AgreePopup popup, long j) {
        super(j);
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (popup.cancelListener != null) popup.cancelListener.onClick(view);
        popup.dismiss();
    }
}
