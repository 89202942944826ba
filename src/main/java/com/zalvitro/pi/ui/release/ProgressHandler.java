/*
 * Steps the activity's page ProgressBar up by 10 on each message and sends message 272 to itself
 * again after 60 ms until the bar reaches 100; BaseProgressActivity starts it and removes the
 * message to stop it.
 */
package com.zalvitro.pi.ui.release;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final BaseProgressActivity activity;

    ProgressHandler(BaseProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int progress = activity.pageProgress.getProgress();
        if (progress < 100) {
            progress += 10;
            activity.pageProgress.setProgress(progress);
            this.sendEmptyMessageDelayed(272, 60);
        }
    }
}
