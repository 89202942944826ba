/*
 * Forwards each debounced tap to the activity's view model, submitting the bank request that the
 * activity builds at the moment of the click.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class AfterSaleBankSubmitClickListener extends ClickUtils.OnDebouncingClickListener {
    private final AfterSaleInputBankActivity activity;

    AfterSaleBankSubmitClickListener(AfterSaleInputBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        activity.viewModel.reqInputAfterSaleBankInfo(activity.getAfterSaleBankRequest());
    }
}
