/*
 * Handles debounced clicks on the detail screen's action button and picks the action from the
 * activity's curStatus. Status 3 opens gift progress for the order. Status 2 either opens the
 * address list or asks the view model to claim the reward, depending on the gift type. Any other
 * status opens the share popup with the link held in the view model's linkData.
 */
package com.zalvitro.pi.ui.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.giftbox.GiftProgressActivity;
import com.zalvitro.pi.views.popup.WeiXinPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

class InviteDetailClickListener extends ClickUtils.OnDebouncingClickListener{
    final InviteDetailedActivity activity;
    InviteDetailClickListener(InviteDetailedActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDebouncingClick(View v) {
        Log.d(InviteDetailedActivity.TAG, "current click status:" + activity.curStatus);
        switch (activity.curStatus) {
            // Although written first, default runs only when curStatus is neither 3 nor 2; every
            // branch ends in break, so no case falls through.
            default:
                InvitedLinkResponse linkData = activity.viewModel.linkData.get();
                // If linkData has not been filled yet, the click does nothing and shows no
                // message.
                if (ObjectUtils.isNotEmpty(linkData)) {
                    String inviteLink = linkData.getInvitation_link();
                    if (TextUtils.isEmpty(inviteLink)) {//分享的链接为空
                        ToastUtils.showWarningShort(activity.getString(R.string.invite_lack_params_txt));
                        break;
                    }
                    new WeiXinPopup(activity.mContext, inviteLink,
                            activity.mContext.getString(R.string.invite_success_title),
                            activity.mContext.getString(R.string.invite_success_content),
                            "invite").showPopupWindow();//拉起分享渠道
                }
                break;
            case 3:// 查看物流
                // Without a loaded detail response there is no order id, so the click is ignored.
                if (ObjectUtils.isNotEmpty(activity.detailResp)) {
                    Bundle trackle = new Bundle();
                    trackle.putString("order_id",activity.detailResp.getOrderId());
                    activity.startActivity(GiftProgressActivity.class,trackle);
                }
                break;
            case 2://领取礼物或者地址
                if (ObjectUtils.isNotEmpty(activity.detailResp)) {
                    String giftType = activity.detailResp.getGiftType();
                    // Gift types other than "0" and "1" match no case, and the click does nothing.
                    switch (giftType) {
                        case "0":// 填写地址
                            Bundle address = new Bundle();
                            address.putBoolean("gift_address", true);
                            address.putString("order_id",activity.detailResp.getOrderId());
                            // Request code 1 identifies this launch when its result comes back to
                            // the activity.
                            activity.startActivityForResult(AddressListActivity.class,address,1);
                            break;
                        case "1":// 领取虚拟奖励
                            // 4 is the requestCode that receiveInvitedGift hands to the claim
                            // request's observer, and levelID selects the level whose gift is
                            // claimed.
                            activity.viewModel.receiveInvitedGift(4, activity.levelID);
                            break;
                    }
                }
                break;
        }
    }
}
