package com.zalvitro.pi.ui.my;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Debounced click that refreshes the report view for the given position.
 */
class ReportItemClickListener extends ClickUtils.OnDebouncingClickListener {
    final ReportActivity activity;
    final int position;

    /**
     * Each row gets its own listener, so the position captured here is the index that updateView
     * later refreshes.
     */
    ReportItemClickListener(ReportActivity activity, int i) {
        this.activity = activity;
        position = i;
    }

    @Override
    public void onDebouncingClick(View v) {
        activity.updateView(position);
    }
}
