/*
 * Renders countdown ticks as text in the activity's weatherText view. On finish, it destroys the
 * helper and requests fresh event details under GET_DETAIL.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.views.CountDownHelper;

class YudoDayCountDownListener implements CountDownHelper.Callback {
    final YudoDayActivity activity;

    YudoDayCountDownListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void countDown(String day, String hour, String minute, String second) {

        // Each of the four strings is followed by its unit label and appears exactly as the helper
        // supplies it, with no padding added here.
        activity.binding.weatherText.setText(day + "天" + hour + "小时" + minute + "分" + second + "秒");
    }

    @Override
    public void countDownFinish() {
        // The helper is destroyed first, and the detail reload only runs when viewModel is
        // non-null.
        activity.mCountDownHelper.destory();

        if (activity.viewModel != null) {
            // 刷新活动详情数据
            activity.viewModel.getYudoDayDetailData(activity.GET_DETAIL, activity.id);
        }
    }
}
