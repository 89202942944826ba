/*
 * Handles the share popup's report and delete actions for the current post. Report opens a reason
 * list, sends the chosen reason to the view model and shows a success popup; delete removes the
 * post, broadcasts the removal and closes the activity. The activity's popup fields hold the open
 * popups, and each is dismissed and set to null before it is replaced.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.util.Log;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.SharePopup;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

class DynamicDetailBeforeSharePopupListener implements SharePopup.ActionClickListener {
    final DynamicDetailActivity3Before activity;

    DynamicDetailBeforeSharePopupListener(DynamicDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void onReportClick() {
        // The lambda runs when a report reason is picked and first closes any open item popup.
        this.activity.reportPopup = new ReportPopup(this.activity.getApplicationContext(), 0, position -> {
            Log.d("DynamicDetailActivity", "ReportPopupClick ReportPopupPosition=" + position);
            BasePopupWindow itemPopup = this.activity.mItemPopup;
            if (itemPopup != null) {
                itemPopup.dismiss();
                this.activity.mItemPopup = null;
            }
            // Popup positions start at 0 and are sent 1-based, so the first reason (position 0) is
            // reported as 1.
            this.activity.viewModel.postReport(this.activity.mPostId, 1, position + 1, result -> {
                if (result != null && result.booleanValue()) {
                    // An earlier result popup is closed before a new one is assigned, so the field
                    // never loses track of a popup that is still showing.
                    if (this.activity.mNormalPopup != null) {
                        this.activity.mNormalPopup.dismiss();
                        this.activity.mNormalPopup = null;
                    }
                    this.activity.mNormalPopup = new NormalPopup(this.activity.getApplicationContext(), R.layout.popup_delete_window, R.string.ReportSuccess, R.string.IknowThing);
                    // Tapping the confirmation closes both the result popup and the report list,
                    // ending the whole report flow.
                    this.activity.mNormalPopup.setClick(view -> {
                        BasePopupWindow normalPopup = this.activity.mNormalPopup;
                        if (normalPopup != null) {
                            normalPopup.dismiss();
                            this.activity.mNormalPopup = null;
                        }
                        BasePopupWindow reportPopup = this.activity.reportPopup;
                        if (reportPopup != null) {
                            reportPopup.dismiss();
                            this.activity.reportPopup = null;
                        }
                    });
                    this.activity.mNormalPopup.showPopupWindow();
                }
            });
        });
        this.activity.reportPopup.showPopupWindow();
        // The share popup closes as soon as the report list opens; the report list is owned by the
        // activity, not by the share popup.
        this.activity.sharePopup.dismiss();
    }

    @Override
    public void onDeleteClick() {
        this.activity.viewModel.deleteDynamic(this.activity.mPostId, result -> {
            if (result != null && result.booleanValue()) {
                // The flag is cleared before finish() so pause-time logic that reads it sees the
                // post as gone.
                this.activity.isOnPausePost = false;
                // Other screens subscribed on the default bus learn that this post id was removed.
                EventBus.getDefault().post(new ReleaseEvent(5, this.activity.mPostId));
                BasePopupWindow normalPopup = this.activity.mNormalPopup;
                if (normalPopup != null) {
                    normalPopup.dismiss();
                    this.activity.mNormalPopup = null;
                }
                this.activity.finish();
            }
        });
        // The share popup closes at once, while the activity finishes only after the delete
        // callback reports success.
        this.activity.sharePopup.dismiss();
    }

    @Override
    public void onSignClick() {
    }
}
