/*
 * Acts on the share popup's choices for the current post. Delete asks the view model to remove the
 * post and, on confirmed success, announces the removal and closes the page. Report opens a report
 * popup whose choice is sent to the view model and, on success, is replaced by a result popup. The
 * sign action does nothing.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.util.Log;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.SharePopup;

import org.greenrobot.eventbus.EventBus;

class SharePopupListener implements SharePopup.ActionClickListener {
    final DynamicDetailActivity activity;

    SharePopupListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick() {
        activity.viewModel.deleteDynamic(activity.mPostId, success -> {
            // success may be null; only an explicit true goes on.
            if (success != null && success) {
                activity.isOnPausePost = false;
                EventBus.getDefault().post(new ReleaseEvent(5, activity.mPostId));
                if (activity.mNormalPopup != null) {
                    activity.mNormalPopup.dismiss();
                    activity.mNormalPopup = null;
                }
                activity.finish();
            }
        });
        // Runs right after deleteDynamic is called, apart from its callback, so the share popup
        // closes whatever the outcome.
        activity.sharePopup.dismiss();
    }

    @Override
    public void onSignClick() {
    }

    @Override
    public void onReportClick() {
        //弹出举报弹窗
        activity.reportPopup = new ReportPopup(activity.getApplicationContext(), 0, (reportPopupPosition) -> {
            Log.d("DynamicDetailActivity", "ReportPopupClick ReportPopupPosition=" + reportPopupPosition);
            if (activity.mItemPopup != null) {
                activity.mItemPopup.dismiss();
                activity.mItemPopup = null;
            }
            // The picked position is shifted by one before sending, so position 0 goes out as 1.
            activity.viewModel.postReport(activity.mPostId, 1, reportPopupPosition + 1, success -> {
                if (success != null && success) {
                    if (activity.reportPopup != null) {
                        activity.reportPopup.dismiss();
                        activity.reportPopup = null;
                    }
                    // An earlier NormalPopup is dismissed before being replaced, so only one is
                    // held at a time.
                    if (activity.mNormalPopup != null) {
                        activity.mNormalPopup.dismiss();
                        activity.mNormalPopup = null;
                    }
                    activity.mNormalPopup = new NormalPopup(activity.getApplicationContext(), R.mipmap.dialog_report_success, R.string.dialog_title_report_success, R.string.dialog_content_report_success);
                    activity.mNormalPopup.setClick(view -> {
                        if (activity.mNormalPopup != null) {
                            activity.mNormalPopup.dismiss();
                            activity.mNormalPopup = null;
                        }
                    });
                    activity.mNormalPopup.showPopupWindow();
                }
            });
        });
        // The report request is sent only from the popup's callback; showing the popup and closing
        // the share popup happen at once.
        activity.reportPopup.showPopupWindow();
        activity.sharePopup.dismiss();
    }
}
