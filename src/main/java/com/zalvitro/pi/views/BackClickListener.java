/*
 * Click handler that asks the stored activity to run its back navigation; when the activity is
 * null the click does nothing.
 */
package com.zalvitro.pi.views;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final HeaderLayout headerLayout;
    final Activity activity;

    BackClickListener(HeaderLayout headerLayout,Activity activity){
        this.headerLayout = headerLayout;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
