/*
 * Opens the points-rules page in WebActivity when the rules link is tapped. The page opens only
 * with a non-empty ruleUrl from the activity's last refresh, an available network and a stored
 * session token; without the token the login flow starts instead.
 */
package com.zalvitro.pi.ui.account.mypoints;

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

class RulesClickListener extends ClickUtils.OnDebouncingClickListener {
  final MyPointsActivity activity;

  RulesClickListener(MyPointsActivity activity, long delay) {
    super(delay);
    this.activity = activity;
  }

  @Override
  public void onDebouncingClick(View v) {
    // Until a refresh has set ruleUrl it is empty, and taps do nothing.
    if (!TextUtils.isEmpty(activity.ruleUrl)) {
      if (!NetworkUtil.isNetworkAvailable(activity)) {
        ToastUtils.showWarningShort(R.string.network_error);
        return;
      }
      if (!TextUtils.isEmpty(UserSession.getToken())) {
        Bundle extras = new Bundle();
        extras.putString("web_url", activity.ruleUrl);
        // The extras pass the rules address under "web_url" and the value 8 under "q".
        extras.putInt("q", 8);
        activity.startActivity(WebActivity.class, extras);
      } else {
        LoginUtils.loginWithFinishToCurrent();
      }
    }
  }
}
