package com.zalvitro.pi.ui.enclosure;

import android.view.animation.Animation;

import com.zalvitro.databinding.R;

import unnamed.EnclosureBinding;

class ConfigAnimationListener implements Animation.AnimationListener {
    final EnclosureNewActivity activity;

    ConfigAnimationListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    /**
     * While the animation runs, the avatar and the close icon ignore taps.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        ((EnclosureBinding)this.activity.binding).avatarImage.setClickable(false);
        ((EnclosureBinding)this.activity.binding).closeIcon.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((EnclosureBinding)this.activity.binding).avatarImage.setClickable(true);
        ((EnclosureBinding)this.activity.binding).closeIcon.setClickable(true);
        // With a saved fence, that fence is shown; otherwise the form is reset to its defaults.
        if (this.activity.mElecFenceItem != null) {
            this.activity.showDefaultEnclosure();
            return;
        }
        this.activity.setEnclosureConfigEnable(false);
        ((EnclosureBinding)this.activity.binding).switchButton.setChecked(false);
        ((EnclosureBinding)this.activity.binding).hintText.setText(R.string.click_bar_to_notify);
        ((EnclosureBinding)this.activity.binding).seekBar.setProgress(0);
        // The setProgress(0) above also triggers RadiusSeekBarListener before the radius is set
        // here.
        this.activity.setEnclosureRadius(this.activity.getCurEnclosureRadius());
        this.activity.setMapCenter(this.activity.mCarLatitude, this.activity.mCarLongitude, 3);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
