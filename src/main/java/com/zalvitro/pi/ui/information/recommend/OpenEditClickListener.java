/*
 * Debounced click handler that opens DynamicEditActivity for the detail activity's mPostId, so
 * quick repeated taps open it only once.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class OpenEditClickListener extends ClickUtils.OnDebouncingClickListener {
    final DynamicDetailActivity3Before activity;

    OpenEditClickListener(DynamicDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        //打开编辑界面
        DynamicEditActivity.show(activity, activity.mPostId);
    }
}
