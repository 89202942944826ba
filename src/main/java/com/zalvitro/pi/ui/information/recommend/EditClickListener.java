/*
 * Debounced click handler that opens DynamicEditActivity for the post whose id the detail activity
 * holds in mPostId.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class EditClickListener extends ClickUtils.OnDebouncingClickListener {
    final DynamicDetailActivity activity;

    EditClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        DynamicEditActivity.show(activity, activity.mPostId);
    }
}
