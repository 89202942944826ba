/*
 * Starts the banner's auto-scroll; GiftActivity posts it 3 s after the gift list loads.
 */
package com.zalvitro.pi.ui.giftbox;

class GiftScrollRunnable implements Runnable {
    final GiftActivity activity;

    GiftScrollRunnable(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.banner.startScroll();
    }
}
