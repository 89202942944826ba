/*
 * On a debounced tap, opens WebActivity with the chat service URL from ChatConfig under "web_url"
 * and an integer extra "q" set to 7, which WebActivity reads.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.account.rules.WebActivity;

import unnamed.ChatConfig;

/**
 * 打开网页点击事件
 */
class OrderWebLinkClickListener extends ClickUtils.OnDebouncingClickListener {
    final BuyCarOrderDetailActivity activity;
    OrderWebLinkClickListener(BuyCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", ChatConfig.getChatUrl());
        bundle.putInt("q", 7);
        activity.startActivity(WebActivity.class, bundle);
    }
}
