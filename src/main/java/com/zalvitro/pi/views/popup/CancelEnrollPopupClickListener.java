/*
 * Debounced click handler that notifies the popup's listener, when one is set, and then always
 * dismisses the popup; the interval goes to the debounce base class.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class CancelEnrollPopupClickListener extends ClickUtils.OnDebouncingClickListener {
    final CancleEnrollPopup popup;

    CancelEnrollPopupClickListener(CancleEnrollPopup popup, long j) {
        super(j);
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (popup.listener != null) popup.listener.onClick();
        popup.dismiss();
    }
}
