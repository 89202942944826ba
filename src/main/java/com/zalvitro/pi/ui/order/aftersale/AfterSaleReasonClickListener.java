/*
 * On a debounced tap, opens a bottom popup listing the after-sale reasons from a string array,
 * hands it the reason field's current text, and writes the chosen entry back into that field.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.BottomUpItemChoosePopup;

class AfterSaleReasonClickListener extends ClickUtils.OnDebouncingClickListener {
    private final AfterSaleApplyActivity activity;

    AfterSaleReasonClickListener(AfterSaleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        new BottomUpItemChoosePopup(activity, activity.binding.reasonView.getText().toString())
                .setTitleText(R.string.choose_after_sale_reason)
                .setChooseItems(R.array.after_sale_reasons)
                .setListener(str -> activity.binding.reasonView.setText(str))
                .showPopupWindow();
    }
}
