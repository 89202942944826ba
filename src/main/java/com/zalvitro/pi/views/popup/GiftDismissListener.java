/*
 * Runs when a GiftPopup closes. If the popup's confirmed flag is true, it starts MainActivity from
 * the popup's context with the extra "p" set to 1; otherwise it does nothing.
 */
package com.zalvitro.pi.views.popup;

import android.content.Intent;
import android.os.Bundle;

import com.zalvitro.pi.ui.home.MainActivity;

import razerdp.basepopup.BasePopupWindow;

class GiftDismissListener extends BasePopupWindow.OnDismissListener {

    final GiftPopup popup;

    GiftDismissListener(GiftPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // confirmed is read at dismissal time, so it must be set before dismiss is called to
        // trigger the navigation.
        if (popup.confirmed) {
            Bundle orderArguments = new Bundle();
            orderArguments.putInt("p", 1);
            Intent start = new Intent();
            start.setClass(popup.getContext(), MainActivity.class);
            start.putExtras(orderArguments);
            popup.getContext().startActivity(start);
        }
    }
}
