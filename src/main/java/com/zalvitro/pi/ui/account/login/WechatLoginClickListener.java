/*
 * Debounced click that asks PermissionHelper for the read-phone-state permission and calls
 * LoginActivity.sendToWx only in the grant callback. The second argument is null.
 */
package com.zalvitro.pi.ui.account.login;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.utils.PermissionHelper;

class WechatLoginClickListener extends ClickUtils.OnDebouncingClickListener {
    final LoginActivity activity;

    WechatLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onDebouncingClick(View view) {
        PermissionHelper.getInstance().requestReadPhoneState(() -> activity.sendToWx(), null);
    }
}
