/*
 * Debounced submit handler for the report screen: with an option selected, it posts a report for
 * the screen's user and, on success, closes the screen and opens the result page.
 */
package com.zalvitro.pi.ui.my;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class ReportSubmitClickListener extends ClickUtils.OnDebouncingClickListener {

    final ReportActivity activity;

    ReportSubmitClickListener(final ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (activity.mSelect >= 0) {
            // Selection index 0 is sent as 1.
            activity.viewModel.postReport(Long.parseLong(activity.userId), 5, activity.mSelect + 1, aBoolean -> {
                if (aBoolean != null && aBoolean) {
                    activity.finish();
                    activity.startActivity(ReportResultActivity.class);
                }
            });
        }
    }

}
