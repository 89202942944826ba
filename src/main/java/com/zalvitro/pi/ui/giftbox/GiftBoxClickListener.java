/*
 * Debounced box listener that requests a random gift for the activity's pool with tag 1, handled
 * as TAG_GIFT_RANDOM; it does nothing while gifts are disabled.
 */
package com.zalvitro.pi.ui.giftbox;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class GiftBoxClickListener extends ClickUtils.OnDebouncingClickListener {
    final GiftActivity activity;

    GiftBoxClickListener(GiftActivity activity, long gap) {
        super(gap);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        Log.d(activity.TAG, "click ivBox");
        if (activity.mGiftEnable) {
            activity.viewModel.getRandomGift(activity.mGiftPool, 1);
        }
    }
}
