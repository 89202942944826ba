/*
 * Runnable holding a WebSecondActivity reference whose run method does nothing.
 */
package com.zalvitro.pi.ui.web;

class NoopRunnable implements Runnable {

    final WebSecondActivity activity;

    NoopRunnable(WebSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
