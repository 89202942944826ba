/*
 * Opens the goods detail screen for the product in this goods order when clicked.
 */
package com.zalvitro.pi.ui.order.detail;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;

class GoodsOrderGoodsDetailClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    GoodsOrderGoodsDetailClickListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        // The id is sent as a long under "goods_id" and comes from the loaded mOrder.
        bundle.putLong("goods_id", activity.mOrder.goodsId);
        activity.startActivity(GoodsDetailActivity.class, bundle);
    }
}
