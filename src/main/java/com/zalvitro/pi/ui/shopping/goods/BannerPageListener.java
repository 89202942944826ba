/*
 * Pauses and resumes the goods-detail banner's auto-play around the image adapter's visibility
 * callbacks, writing straight to the activity's banner binding.
 */
package com.zalvitro.pi.ui.shopping.goods;

import unnamed.ImageBannerAdapter;

class BannerPageListener implements ImageBannerAdapter.OnItemVisibilityListener {
    final GoodsDetailActivity activity;

    BannerPageListener(GoodsDetailActivity joinMeRequestActivity) {
        this.activity = joinMeRequestActivity;
    }

    @Override
    public void onItemEnter() {
        activity.binding.banner.stop();
    }

    @Override
    public void onItemExit(int position) {
        // Jumps without animation so the banner stays on the item just left, then resyncs the
        // indicator before auto-play restarts.
        activity.binding.banner.setCurrentItem(position, false);
        activity.binding.banner.setIndicatorPageChange();
        activity.binding.banner.start();
    }
}
