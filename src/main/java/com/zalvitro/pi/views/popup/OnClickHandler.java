package com.zalvitro.pi.views.popup;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets a click through only when the given milliseconds have passed since the
 * last one it let through.
 */
abstract class OnClickHandler implements View.OnClickListener {
    private final long interval;
    private long lastClickTime;

    OnClickHandler(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onClickPost(v);
    }

    public abstract void onClickPost(View v);
}
