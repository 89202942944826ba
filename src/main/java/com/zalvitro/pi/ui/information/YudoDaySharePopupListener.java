/*
 * Handles the action buttons of the event's share popup. Delete and report only close the popup.
 * The sign button toggles the user's enrollment through YudoDayViewModel.submitOrNot, with optType
 * 1 to sign up and 0 to cancel. When eventGate is 1, a confirmation popup is shown first, and
 * signing up requires a non-empty session token.
 */
package com.zalvitro.pi.ui.information;

import android.text.TextUtils;

import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SharePopup;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

class YudoDaySharePopupListener implements SharePopup.ActionClickListener {
    final YudoDayActivity activity;

    YudoDaySharePopupListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onDeleteClick() {
        activity.sharePopup.dismiss();
    }

    @Override
    public void onReportClick() {
        activity.sharePopup.dismiss();
    }

    @Override
    public void onSignClick() {
        if (activity.isSignedUp) {
            // 取消报名
            if (activity.eventGate == 1) {
                // Cancelling a gated event asks for confirmation first, with a message saying the
                // coins paid at sign-up are not refunded.
                NormalPopup popup = new NormalPopup(activity, BaseApplication.getInstance().getString(2131690279), "取消报名后，报名支付π币将不再退还，是否取消报名吗？", false, 2131689533, 2131689594);
                popup.setClick(selected -> {
                    // The cancel dialog acts on choice 0 while the sign-up dialog below acts on
                    // choice 1, and both dialogs dismiss themselves after any choice.
                    if (selected == 0) {
                        activity.viewModel.submitOrNot(activity.SUBMIT_OR_NOT, activity.id, 0);
                    }
                    popup.dismiss();
                });
                popup.showPopupWindow();
            } else {
                activity.viewModel.submitOrNot(activity.SUBMIT_OR_NOT, activity.id, 0);
            }
        } else {
            // 报名
            if (TextUtils.isEmpty(UserSession.getToken())) {
                // Without a token, the user is sent to login and the method returns before the
                // share popup is dismissed.
                LoginUtils.loginWithFinishToCurrent();
                return;
            }

            if (activity.eventGate == 1) {
                // The message includes coinNeed, the number of coins that joining will deduct.
                NormalPopup popup = new NormalPopup(activity, BaseApplication.getInstance().getString(2131690279), "该活动参与将扣除" + activity.coinNeed + "π币,确认参与？", false, 2131689529, 2131689568);
                popup.setClick(selected -> {
                    if (selected == 1) {
                        activity.viewModel.submitOrNot(activity.SUBMIT_OR_NOT, activity.id, 1);
                    }
                    popup.dismiss();
                });
                popup.showPopupWindow();
            } else {
                activity.viewModel.submitOrNot(activity.SUBMIT_OR_NOT, activity.id, 1);
            }
        }
        // Reached on every path except the login redirect, so the share popup closes while any
        // confirmation popup stays open.
        activity.sharePopup.dismiss();
    }
}
