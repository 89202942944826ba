/*
 * Handles the share popup's actions for QuestionDetailActivity3Before. Delete opens the activity's
 * confirm dialog. Report posts a type 3 report for the question and shows a success NormalPopup
 * when the callback gets true. Both actions dismiss the share popup and null the field, so
 * sharePopup must be set when they run.
 */
package com.zalvitro.pi.ui.question;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SharePopup;

class QuestionDetailBeforeSharePopupListener implements SharePopup.ActionClickListener {
    final QuestionDetailActivity3Before activity;

    QuestionDetailBeforeSharePopupListener(QuestionDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick() {
        activity.showQuestionDeleteConfirm();
        activity.sharePopup.dismiss();
        activity.sharePopup = null;
    }

    @Override
    public void onReportClick() {
        activity.viewModel.postToReport(activity.questionId, 3, success -> {
            if (success != null && success) {
                // The previous reference is only cleared, not dismissed, before a new popup
                // replaces it.
                if (activity.mNormalPopup != null)
                    activity.mNormalPopup = null;

                // The popup is built with the application context, not the activity.
                activity.mNormalPopup = new NormalPopup(activity.getApplicationContext(),
                        R.drawable.normal_icon_succeed,
                        R.string.popup_normal_title_1,
                        R.string.popup_normal_message_1);

                // Clicking dismisses the popup and clears the field, so the next report builds a
                // fresh one.
                activity.mNormalPopup.setClick(view -> {
                    if (activity.mNormalPopup != null) {
                        activity.mNormalPopup.dismiss();
                        activity.mNormalPopup = null;
                    }
                });
                activity.mNormalPopup.showPopupWindow();
            }
        });

        // The share popup closes right after the request is posted, without waiting for the report
        // callback.
        activity.sharePopup.dismiss();
        activity.sharePopup = null;
    }

    @Override
    public void onSignClick() {

    }
}
