/*
 * A debounced click handler that closes the given points-deduction popup, clears its points input
 * and posts zero as its view model's used points.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class DismissAndClearClick extends ClickUtils.OnDebouncingClickListener {
    final PointsDeductionPopup popup;

    DismissAndClearClick(PointsDeductionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View v) {
        popup.dismiss();
        popup.pointsInput.setText(null);
        popup.viewModel.usedPoints.postValue(0l);
    }
}
