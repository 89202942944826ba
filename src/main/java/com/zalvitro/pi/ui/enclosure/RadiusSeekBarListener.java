/*
 * Forwards every seek-bar progress change to showEnclosureRadiusChange(false), whether or not
 * fromUser is set; touch start and stop are ignored.
 */
package com.zalvitro.pi.ui.enclosure;

import android.widget.SeekBar;

class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EnclosureNewActivity activity;

    RadiusSeekBarListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.showEnclosureRadiusChange(false);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
