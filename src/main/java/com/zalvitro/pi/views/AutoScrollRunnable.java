package com.zalvitro.pi.views;

class AutoScrollRunnable implements Runnable {

    final CycleScrollView view;

    AutoScrollRunnable(CycleScrollView scroll) {
        this.view = scroll;
    }

    @Override
    public void run() {
        // Reposts itself one frame (16 ms) later while autoScrolling is true. Clearing the flag
        // stops the loop.
        if (view.autoScrolling) {
            view.scrollView(-3);
            view.handler.postDelayed(this, 16);
        }
    }
}
