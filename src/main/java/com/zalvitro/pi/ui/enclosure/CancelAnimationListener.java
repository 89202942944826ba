/*
 * Reacts to the cancel animation on EnclosureNewActivity by locking the car-search and refresh
 * buttons while it runs. When it ends, the unsaved enclosure center is dropped and the map returns
 * to either the saved fence or the car.
 */
package com.zalvitro.pi.ui.enclosure;

import android.view.animation.Animation;

class CancelAnimationListener implements Animation.AnimationListener {
    final EnclosureNewActivity activity;

    CancelAnimationListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // While the animation runs, taps on these two buttons do nothing.
        this.activity.binding.carSearchButton.setClickable(false);
        this.activity.binding.refreshPositionButton.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.binding.carSearchButton.setClickable(true);
        this.activity.binding.refreshPositionButton.setClickable(true);
        // The pending new center is cleared and its marker is removed before the fallback view is
        // drawn.
        this.activity.mNewEnclosureCenter = null;
        this.activity.removeEnclosureCenterMarker();
        // If a saved fence exists (mElecFenceItem set), the old circle and center come back.
        // Otherwise the circle is removed and the map recenters on the car.
        if (this.activity.mElecFenceItem != null) {
            this.activity.drawEnclosureCircle(this.activity.mEnclosureCircleRadius, this.activity.mOldEnclosureCenter);
            this.activity.setMapCenter(this.activity.mOldEnclosureCenter.latitude, this.activity.mOldEnclosureCenter.longitude, 3);
            return;
        }
        this.activity.removeEnclosureCircle();
        this.activity.setMapCenter(this.activity.mCarLatitude, this.activity.mCarLongitude, 1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
