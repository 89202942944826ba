/*
 * Handler that receives the message ShareImageLoader sends after a thumbnail download and passes
 * it on to the base Handler.
 */
package com.zalvitro.pi.views.popup;

import android.os.Handler;
import android.os.Message;

class ShareHandler extends Handler {
    final SharePopup popup;

    ShareHandler(SharePopup sharePopup) {
        popup = sharePopup;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
