/*
 * Debounced click handler that fills the points input of a PointsDeductionPopup with the view
 * model's available points and puts the cursor after the last digit.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class MaxPointsClickListener extends ClickUtils.OnDebouncingClickListener {

    final PointsDeductionPopup popup;

    MaxPointsClickListener(PointsDeductionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View v) {
        // With zero available points the click is ignored and the input keeps whatever it already
        // holds.
        if (popup.viewModel.availablePoints.get() == 0) {
            //如果最大数量积分为0
            return;
        }
        popup.pointsInput.setText(String.valueOf(popup.viewModel.availablePoints.get()));
        popup.pointsInput.setSelection(String.valueOf(popup.viewModel.availablePoints.get()).length());
    }
}
