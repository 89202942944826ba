/*
 * Click handler that finishes the WebSecondActivity it was built with, closing that screen when
 * the attached view is tapped.
 */
package com.zalvitro.pi.ui.web;

import android.view.View;

class CloseClickListener implements View.OnClickListener {


    final WebSecondActivity activity;

    CloseClickListener(WebSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
