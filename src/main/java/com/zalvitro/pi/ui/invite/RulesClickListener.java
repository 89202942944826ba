/*
 * Opens the activity rules popup on a debounced click, after three checks in order: the view
 * model's ruleUrl is non-empty, the network is available, and a session token exists.
 */
package com.zalvitro.pi.ui.invite;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.ActivityRulesPopup;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

class RulesClickListener extends ClickUtils.OnDebouncingClickListener {

    final InviteViewModel viewModel;

    RulesClickListener(InviteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDebouncingClick(View view) {
        // With no rule URL the click does nothing, not even a toast.
        if (! TextUtils.isEmpty(viewModel.ruleUrl)) {
            if (! NetworkUtil.isNetworkAvailable(view.getContext())) {
                ToastUtils.showWarningShort(R.string.no_internet_connect);
            } else {
                if (! TextUtils.isEmpty(UserSession.getToken())) {
                    new ActivityRulesPopup(viewModel.getApplication(), viewModel.ruleUrl).showPopupWindow();
                } else {
                    // Without a token the login flow runs instead of the popup; this code does not
                    // show the popup afterwards.
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        }
    }
}
