/*
 * Opens WebActivity on the chat URL when the finance order's rules entry is clicked, with rapid
 * repeat clicks ignored by the debouncing base class.
 */
package com.zalvitro.pi.ui.order.detail;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.account.rules.WebActivity;

import unnamed.ChatConfig;

class FinanceOrderRulesClickListener extends ClickUtils.OnDebouncingClickListener {
    final FinanceOrderDetailActivity activity;

    FinanceOrderRulesClickListener(FinanceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        Bundle bundle = new Bundle();
        // WebActivity reads the target page from "web_url" and also receives the int extra "q" set
        // to 7.
        bundle.putString("web_url", ChatConfig.getChatUrl());
        bundle.putInt("q", 7);
        activity.startActivity(WebActivity.class, bundle);
    }
}
