/*
 * Text watcher for the points input of a PointsDeductionPopup: after each edit it strips leading
 * zeros and switches the confirm button and container between an enabled and a disabled look. The
 * look depends on whether the typed amount exceeds the view model's maximum available points. Only
 * afterTextChanged does any work.
 */
package com.zalvitro.pi.views.popup;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;

class PointsInputWatcher implements TextWatcher {

    final PointsDeductionPopup popup;

    PointsInputWatcher(PointsDeductionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString().trim();
        // One zero is removed per pass. If this watcher is registered on pointsInput, setText runs
        // it again, so "007" becomes "07" and then "7", and "0" becomes empty, which then takes
        // the enabled branch.
        if (input.length() >= 1 && input.startsWith("0")) {
            //去掉输入开头的0
            popup.pointsInput.setText(input.substring(1));
            // Putting the cursor at the end keeps typing natural after the replaced text moves it.
            popup.pointsInput.setSelection(popup.pointsInput.getText().length());
            return;
        }

        // Empty input is not compared and falls through to the enabled look. For example, with a
        // maximum of 500, "600" disables the button and "500" enables it.
        if (input.length() > 0 && Long.parseLong(input) > popup.viewModel.getMaxAvailablePoints()) {
            //设为不可点击
            popup.confirmButton.setClickable(false);
            popup.confirmButton.setTextColor(ContextCompat.getColor(popup.getContext(), R.color.color_4));
            popup.confirmButton.setBackgroundResource(R.drawable.common_btn_unenable);
            popup.container.setBackgroundResource(R.drawable.white_up_round_12);
            return;
        }

        //设为可点击
        popup.confirmButton.setClickable(true);
        popup.confirmButton.setTextColor(ContextCompat.getColor(popup.getContext(), R.color.white));
        popup.confirmButton.setBackgroundResource(R.drawable.common_btn_enable_round);
        popup.container.setBackgroundResource(R.drawable.white_up_round_16);
    }
}
