/*
 * Receives the pressed-state buy-car icon loaded by Glide and stores it on the activity. It pairs
 * with the normal-state target: whichever finishes last finds both icons set and triggers
 * initBottomTab. The bottom tabs therefore start only once both images exist.
 */
package com.zalvitro.pi.ui.home;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvitro.pi.model.community.BuyCarIconData;

class RecommendPressedIconTarget extends SimpleTarget<Drawable> {

    final MainActivity activity;
    final BuyCarIconData buyCarIconData;

    RecommendPressedIconTarget(MainActivity activity, BuyCarIconData buyCarIconData) {
        this.activity = activity;
        this.buyCarIconData = buyCarIconData;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        activity.recommendIcon_p = drawable;
        // The logged URL is the icon data's background image, the source used for the pressed
        // state.
        Log.d("MainActivity", "onResourceReady recommendIcon_p=" + buyCarIconData.getBuyCarIcon().getBgImg());
        // Both targets run this same test, so arrival order does not matter.
        if (activity.recommendIcon_n != null && activity.recommendIcon_p != null) {
            // 两个 icon 都就绪，可以初始化了
            activity.initBottomTab();
        }
    }
}
