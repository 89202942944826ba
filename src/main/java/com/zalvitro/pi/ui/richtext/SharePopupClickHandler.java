/*
 * Handles the actions of the detail screen's share popup, and each action dismisses that popup.
 * Delete also calls deleteDynamic. On a success result it clears isOnPausePost, posts ReleaseEvent
 * 8 with the post id string and ReleaseEvent 5 with it as a long, dismisses and drops
 * mNormalPopup, and finishes the activity. Report and sign only close the popup.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.views.popup.SharePopup;

import org.greenrobot.eventbus.EventBus;

class SharePopupClickHandler implements SharePopup.ActionClickListener {
    private final RichTextDetailActivity activity;

    SharePopupClickHandler(RichTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick() {
        activity.viewModel.deleteDynamic(Long.parseLong(activity.mPostId),  isSuccess -> {
            // A null or false result leaves the activity open and posts no events.
            if (isSuccess != null && isSuccess) {
                activity.isOnPausePost = false;
                EventBus.getDefault().post(new ReleaseEvent(8, activity.mPostId));
                EventBus.getDefault().post(new ReleaseEvent(5, Long.parseLong(activity.mPostId)));
                // mNormalPopup is dismissed and cleared before finish only when it exists.
                if (activity.mNormalPopup != null) {
                    activity.mNormalPopup.dismiss();
                    activity.mNormalPopup = null;
                }
                activity.finish();
            }
        });

        // The share popup closes whatever the delete outcome turns out to be.
        activity.sharePopup.dismiss();
    }

    @Override
    public void onReportClick() {

        activity.sharePopup.dismiss();
    }

    @Override
    public void onSignClick() {
        activity.sharePopup.dismiss();
    }
}
