/*
 * NavigationCallback for WebSecondActivity: map navigation requests are ignored, while
 * openWebWindow stacks a new WebSecondActivity for the given URL.
 */
package com.zalvitro.pi.ui.web;

import android.content.Intent;

class SecondWebNavigator implements WebJsManager.NavigationCallback {

    final WebSecondActivity activity;

    SecondWebNavigator(WebSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openNavigation(String arr, String lng, String lat, String name) {

    }

    @Override
    public void openWebWindow(String url) {
        // The new screen hides its title and receives this activity's longitude and latitude as
        // strings, made by concatenating with an empty string.
        Intent intent = new Intent(this.activity, WebSecondActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("isVisibleTitle", false);
        intent.putExtra("mLongitude1", "" + this.activity.longitude);
        intent.putExtra("mLatitude1", "" + this.activity.latitude);

        this.activity.startActivity(intent);
    }
}
