package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/**
 * Reports choice 1 to the popup listener when one is set, then always dismisses the popup.
 */
class ReleaseFirstClickListener2 extends ClickUtils.OnDebouncingClickListener {
    final ReleasePopup popup;

    ReleaseFirstClickListener2(ReleasePopup releasePopup, long duration) {
        super(duration);
        popup = releasePopup;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (popup.clickListener != null) popup.clickListener.onReleaseClick(1);
        popup.dismiss();
    }
}
