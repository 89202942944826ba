/*
 * A debounced click opens the goods order list for a logged-in user and sends anyone else to the
 * login flow.
 */
package com.zalvitro.pi.ui.order.center;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.LoginUtils;

import unnamed.UserSession;

class UserGoodsOrderClickListener extends ClickUtils.OnDebouncingClickListener {

    final UserOrderActivity activity;

    UserGoodsOrderClickListener(UserOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The session is read on every click, so logging in later takes effect without rebuilding
        // the listener.
        if (UserSession.iamLoggedIn()) {
            activity.startActivity(UserGoodsOrderActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }
}
