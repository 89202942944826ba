/*
 * Debounced click handler for SecureSettingActivity's Wechat row. With no user entity loaded it
 * does nothing. If the account is bound, it requests unbinding and, on a true result, sets the
 * bind flag to 0 and refreshes the row. Otherwise it calls sendToWx.
 */
package com.zalvitro.pi.ui.account.setting;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class WechatBindClickListener extends ClickUtils.OnDebouncingClickListener {

    final SecureSettingActivity activity;

    WechatBindClickListener(SecureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {

        if (activity.userEntity == null) {
            return;
        }

        //解绑
        if (activity.userEntity.isBindWx()) {
            activity.viewModel.reqUnbindWechat().observe(activity, flag -> {
                if (flag != null && flag) {
                    activity.userEntity.setWxBindFlag(0);
                    activity.updateWechatBindStatus();
                }
            });
            //跳转授权
        } else {
            activity.sendToWx();
        }
    }
}
