/*
 * Reacts to the enclosure-config animation by making the car-search and refresh buttons
 * unclickable while it runs. When it ends, the screen shows the saved fence or resets the config
 * panel to its empty state.
 */
package com.zalvitro.pi.ui.enclosure;

import android.view.animation.Animation;

import com.zalvitro.databinding.R;

class ConfigAnimationListener implements Animation.AnimationListener {
    final EnclosureNewActivity activity;

    ConfigAnimationListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.binding.carSearchButton.setClickable(false);
        this.activity.binding.refreshPositionButton.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.binding.carSearchButton.setClickable(true);
        this.activity.binding.refreshPositionButton.setClickable(true);
        // With a saved fence, showDefaultEnclosure takes over and the reset below is skipped.
        if (this.activity.mElecFenceItem != null) {
            this.activity.showDefaultEnclosure();
            return;
        }
        // Without a saved fence, the config controls are disabled and cleared in order: switch
        // off, prompt text, then seek bar at 0. The radius is then set from getCurEnclosureRadius,
        // after the seek bar reset, and the map centers on the car.
        this.activity.setEnclosureConfigEnable(false);
        this.activity.binding.switchButton.setChecked(false);
        this.activity.binding.enclosureCenterText.setText(R.string.click_bar_to_notify);
        this.activity.binding.seekBar.setProgress(0);
        this.activity.setEnclosureRadius(this.activity.getCurEnclosureRadius());
        this.activity.setMapCenter(this.activity.mCarLatitude, this.activity.mCarLongitude, 3);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
