/*
 * On a debounced click, opens the rules page held in InviteActivity.ruleUrl in a web screen. It
 * first requires a non-empty URL, a network connection and a saved login token.
 */
package com.zalvitro.pi.ui.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

class InviteRuleClickListener extends ClickUtils.OnDebouncingClickListener{
    final InviteActivity activity;
    InviteRuleClickListener(InviteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDebouncingClick(View v) {
        // An empty ruleUrl makes the click do nothing, with no message.
        if (!TextUtils.isEmpty(activity.ruleUrl)) {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showWarningShort(R.string.please_check_network_connect);
            } else {
                String token = UserSession.getToken();
                if (!TextUtils.isEmpty(token)) {
                    //活动规则需登录
                    Bundle args = new Bundle();
                    args.putString("web_url", activity.ruleUrl);
                    // web_url and q are the extras WebActivity is started with, and q is always 9
                    // from here.
                    args.putInt("q", 9);
                    activity.startActivity(WebActivity.class, args);
                } else {
                    // Without a token the user is sent to log in instead, and this click does not
                    // open the rules page.
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        }
    }
}
