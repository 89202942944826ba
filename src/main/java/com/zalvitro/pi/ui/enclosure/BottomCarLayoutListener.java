package com.zalvitro.pi.ui.enclosure;

import android.view.ViewTreeObserver;

import com.zalvitro.databinding.R;

class BottomCarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EnclosureNewActivity activity;

    BottomCarLayoutListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every layout pass; the height check skips recomputing when bottomBarCar is unchanged.
     */
    @Override
    public void onGlobalLayout() {
        int h = this.activity.binding.bottomBarCar.getHeight();
        if (this.activity.mBottomCarHeight != h) {
            this.activity.mBottomCarHeight = h;
            // Example: dp_110 at 330 px and bottomBarCar at 400 px give mapHeightOffset -70 and
            // buttonTranslationY 70.
            this.activity.mapHeightOffset = this.activity.getResources().getDimensionPixelOffset(R.dimen.dp_110) - this.activity.mBottomCarHeight;
            this.activity.buttonTranslationY = -this.activity.mapHeightOffset;
        }
    }
}
