/*
 * Debounced click handler for real-name verification in MyInfoActivity: clicks that come within
 * the interval given at construction are ignored, and a click does nothing unless the view model's
 * enabled flag is true.
 */
package com.zalvitro.pi.ui.my;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.realname.RealNameActivity;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseApplication;

class RealNameCheckClickListener extends ClickUtils.OnDebouncingClickListener {

    final MyInfoActivity activity;

    RealNameCheckClickListener(MyInfoActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (activity.viewModel.enabled.get()) {
            // mRegStatus 2 and 0 each show their own information popup; any other value opens
            // RealNameActivity for a result, which comes back to the activity under request code
            // 8.
            if (activity.mRegStatus == 2) {
                NormalPopup popup = new NormalPopup(activity, null,
                        BaseApplication.getInstance().getString(R.string.authentication_info),
                        true, 0, 0);
                popup.showPopupWindow();
            } else {
                if (activity.mRegStatus == 0) {
                    NormalPopup popup = new NormalPopup(activity, null,
                            BaseApplication.getInstance().getString(R.string.authentication_info2),
                            true, 0, 0);
                    popup.showPopupWindow();
                } else {
                    //实名认证
                    activity.startActivityForResult(new Intent(activity,
                            RealNameActivity.class), 8);
                }
            }
        }
    }
}
