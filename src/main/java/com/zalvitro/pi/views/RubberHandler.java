package com.zalvitro.pi.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the wiped percentage measured off the main thread to the view's wipe listener.
 */
class RubberHandler extends Handler {
    final RubberView view;

    RubberHandler(RubberView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.wipeListener != null) {
            view.wipeListener.onWipe(msg.arg1);
        }
    }
}
