package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.k;

class PointsDeductionClickListener extends k.c {
    final PointsDeductionPopup popup;

    PointsDeductionClickListener(PointsDeductionPopup pointsDeductionPopup) {
        popup = pointsDeductionPopup;
    }

    @Override
    public void onDebouncingClick(View v) {
        String input = popup.pointsInput.getText().toString();
        // This branch posts zero and leaves the field as typed.
        if (T.isEmpty(input)) {
            popup.viewModel.usedPoints.postValue(0L);
        } else {
            // Caps the entry at the current maximum. For example, typing 500 with a maximum of 300
            // rewrites the field to 300, moves the cursor to the end, and posts 300.
            long data = Math.min(Long.parseLong(input), popup.viewModel.availablePoints.get().longValue());
            popup.pointsInput.setText(String.valueOf(data));
            popup.pointsInput.setSelection(popup.pointsInput.getText().length());
            popup.viewModel.usedPoints.postValue(data);
        }

        // The popup dismisses after either branch.
        popup.dismiss();
    }
}
