/*
 * Receives seek bar events for an EnclosurePopup and holds a reference to it. Progress changes and
 * the start and stop of touch tracking run no code in these callbacks.
 */
package com.zalvitro.pi.views.popup;

import android.widget.SeekBar;

class EnclosureSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final EnclosurePopup popup;

    EnclosureSeekBarListener(EnclosurePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
