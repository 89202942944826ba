/*
 * Debounces the order button. On an accepted tap it sets the activity's hasJump before starting
 * the order flow, so a specification picked in the resulting popup continues to the confirm page.
 */
package com.zalvitro.pi.ui.shopping.goods;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class GoodsOrderClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsDetailActivity activity;

    GoodsOrderClickListener(GoodsDetailActivity joinMeRequestActivity, long millisecondsInterval) {
        super(millisecondsInterval);
        this.activity = joinMeRequestActivity;
    }

    @Override
    public void onDebouncingClick(View v) {
        activity.hasJump = true;
        activity.setOrderGoodsToJump();
    }
}
