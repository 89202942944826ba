/*
 * Debounced click handler that opens LoginAccountActivity for a result under request code 5, with
 * no extras.
 */
package com.zalvitro.pi.ui.account.login;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class AccountLoginClickListener extends ClickUtils.OnDebouncingClickListener {
    final LoginActivity activity;

    AccountLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onDebouncingClick(View view) {
        activity.startActivityForResult(LoginAccountActivity.class, null, 5);
    }
}
