/*
 * Shows each countdown tick in the activity's weatherText view. When the countdown ends, it
 * destroys the helper and reloads the event details.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.views.CountDownHelper;

class YudoDayCountDownAltListener implements CountDownHelper.Callback {
    
    final YudoDayActivity activity;

    YudoDayCountDownAltListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void countDown(String day, String hour, String minute, String second) {
        // Joins the four parts with their unit labels, so ("2","03","15","09") reads as
        // 2天03小时15分09秒.
        activity.binding.weatherText.setText(day + "天" + hour + "小时" + minute + "分" + second + "秒");
    }

    @Override
    public void countDownFinish() {
        // The helper is released before the refresh, and the detail reload is skipped while
        // viewModel is null.
        activity.mCountDownHelper.destory();

        if (activity.viewModel != null) {
            // 刷新活动详情数据
            activity.viewModel.getYudoDayDetailData(activity.GET_DETAIL, activity.id);
        }
    }
}
