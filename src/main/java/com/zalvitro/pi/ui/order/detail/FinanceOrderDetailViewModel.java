/*
 * Keeps the ResponseCallback passed to bindListener in a private field for later request results.
 */
package com.zalvitro.pi.ui.order.detail;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseCallback;

public class FinanceOrderDetailViewModel extends BaseViewModel {
    private ResponseCallback listener;

    public FinanceOrderDetailViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }
}
