/*
 * On a debounced click, opens the share popup for the invitation link stored in
 * InviteActivity.mLink, with the share title and content strings read from the application
 * context.
 */
package com.zalvitro.pi.ui.invite;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.WeiXinPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

class InviteShareClickListener extends ClickUtils.OnDebouncingClickListener{
    final InviteActivity activity;
    InviteShareClickListener(InviteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDebouncingClick(View v) {
        // A null or empty link stops here with a missing-parameters warning, and no popup opens.
        if (TextUtils.isEmpty(activity.mLink)) {
            ToastUtils.showWarningShort(activity.getString(R.string.invite_lack_params_txt));
            return;
        }
        new WeiXinPopup(activity, activity.mLink,
                BaseApplication.getInstance().getString(R.string.invite_share_title),
                BaseApplication.getInstance().getString(R.string.invite_share_content),
                "invite").showPopupWindow();
    }
}
