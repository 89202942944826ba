/*
 * Runnable that, when run, finishes the activity held by the given JsBridge.
 */
package com.zalvitro.pi.ui.account.rules;

class FinishActivityRunnable implements Runnable {
    final WebActivity.JsBridge holder;

    FinishActivityRunnable(WebActivity.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.finish();
    }
}
