/*
 * Handles action clicks from the topic detail share popup: report and delete only close the
 * activity's sharePopup, and sign does nothing.
 */
package com.zalvitro.pi.ui.topic;

import com.zalvitro.pi.views.popup.SharePopup;

class TopicDetailShareListener implements SharePopup.ActionClickListener {

    final TopicDetailActivity activity;

    TopicDetailShareListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignClick() {

    }

    @Override
    public void onReportClick() {
        activity.sharePopup.dismiss();
    }

    @Override
    public void onDeleteClick() {
        activity.sharePopup.dismiss();
    }
}
