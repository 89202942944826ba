/*
 * Reads a cropped ID-card photo into bytes as a background task and previews it in the matching
 * tile on success. doInBackground stores the bytes in one of the activity's three image fields,
 * chosen by activity.classify. onResult hides that slot's sample image and loads a rounded
 * preview. The submit handler later requires all three fields to be non-empty.
 */
package com.zalvitro.pi.ui.account.realname;

import android.net.Uri;
import android.view.View;

import com.zalvitro.pi.utils.ImageUtils2;

import unnamed.BackgroundTask;

class IdCardPhotoTask extends BackgroundTask<Boolean> {
    final RealNameActivity activity;
    final Uri uri;

    IdCardPhotoTask(RealNameActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    // classify: 0 front, 1 back, 2 handheld
    @Override
    public Boolean doInBackground() {
        // classify is read when the task runs, so the slot is whichever tile was last tapped. Any
        // value other than 0, 1 or 2 stores nothing and reports false.
        if (activity.classify == 0) {
            activity.imgDataPositive = ImageUtils2.uriToBytes(uri, activity);
            return activity.imgDataPositive != null;
        } else if (activity.classify == 1) {
            activity.imgDataOpposite = ImageUtils2.uriToBytes(uri, activity);
            return activity.imgDataOpposite != null;
        } else if (activity.classify == 2) {
            activity.imgDataAll = ImageUtils2.uriToBytes(uri, activity);
            return activity.imgDataAll != null;
        }
        return false;
    }

    @Override
    public void onResult(Boolean flag) {
        // On a null or false result the tiles are untouched. The slot's field was already
        // overwritten with null, so submit will ask for that photo again.
        if (flag != null && flag) {
            // Classify 0 previews in frontImage and classify 1 in backImage, matching the click
            // listeners in RealNameActivity.
            if (activity.classify == 0) {
                activity.binding.sampleImage2.setVisibility(View.GONE);
                RealNameActivity.displayCornerImage(uri, activity.binding.frontImage);
            }
            if (activity.classify == 1) {
                activity.binding.sampleImage1.setVisibility(View.GONE);
                RealNameActivity.displayCornerImage(uri, activity.binding.backImage);
            }
            if (activity.classify == 2) {
                activity.binding.sampleImage3.setVisibility(View.GONE);
                RealNameActivity.displayCornerImage(uri, activity.binding.handheldImage);
            }
        }
    }
}
