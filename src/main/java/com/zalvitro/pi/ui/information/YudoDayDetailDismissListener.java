/*
 * When the popup this listener is attached to is dismissed, reloads the event details through the
 * activity's view model under GET_DETAIL. The reload is skipped if the view model is null.
 */
package com.zalvitro.pi.ui.information;

import razerdp.basepopup.BasePopupWindow;

class YudoDayDetailDismissListener extends BasePopupWindow.OnDismissListener {
    final YudoDayActivity activity;

    YudoDayDetailDismissListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onDismiss() {
        if (activity.viewModel != null) {
            // 刷新活动详情数据
            activity.viewModel.getYudoDayDetailData(activity.GET_DETAIL, activity.id);
        }
    }
}
