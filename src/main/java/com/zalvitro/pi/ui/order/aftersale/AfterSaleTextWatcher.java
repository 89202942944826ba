/*
 * Watches the after-sale description field; only afterTextChanged acts, trimming the Editable in
 * place.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.text.Editable;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Keeps the after-sale description within MAX_LENGTH characters; longer input is cut back with a
 * hint.
 */
class AfterSaleTextWatcher implements TextWatcher {
    static final int MAX_LENGTH = 200;

    final AfterSaleApplyActivity activity;

    AfterSaleTextWatcher(AfterSaleApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX_LENGTH) {
            // Deleting re-enters afterTextChanged, but the length is then exactly MAX_LENGTH, so
            // nothing more is deleted and only one hint shows; for example, pasting 250 characters
            // removes the last 50.
            s.delete(MAX_LENGTH, s.length());
            ToastUtils.showWarningShort("申请说明最多" + MAX_LENGTH + "字");
        }
    }
}
