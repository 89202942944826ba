/*
 * Form screen where the user enters refund bank details for the order given by the "order_id"
 * extra. getAfterSaleBankRequest validates the fields and returns null at the first bad one.
 * AfterSaleViewModel.reqInputAfterSaleBankInfo does nothing with a null request. When the view
 * model reports success code 6, a popup confirms the submission. Its button opens the car
 * after-sale detail for the same order and finishes this screen with RESULT_OK.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.AfterSaleBankRequest;
import com.zalvitro.pi.utils.CheckDigitUtils;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResponseCallback;
import unnamed.ActivityAfterSaleInputBankBinding;
import unnamed.UserSession;

public class AfterSaleInputBankActivity extends BaseActivity<ActivityAfterSaleInputBankBinding, AfterSaleViewModel> implements ResponseCallback {
    private String orderId;

    /**
     * Values are trimmed, then checked in a fixed order: payee name, phone, card number present,
     * card number check, account. The first failure shows its own warning toast and yields null,
     * so each attempt shows at most one message. Example: a blank name returns null at once, even
     * if the phone is also wrong.
     */
    final AfterSaleBankRequest getAfterSaleBankRequest(){
        AfterSaleBankRequest request = new AfterSaleBankRequest();
        request.orderId = orderId;
        request.payeeName = binding.payeeNameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(request.payeeName)){
            ToastUtils.showWarningShort(R.string.please_input_user_name2);
            return null;
        }
        request.payeePhone = binding.payeePhoneEdit.getText().toString().trim();
        // The phone must pass RegexUtils.isMobileSimple, and an empty string fails this match as
        // well.
        if(!RegexUtils.isMobileSimple(request.payeePhone)){
            ToastUtils.showWarningShort(R.string.phone_error);
            return null;
        }
        request.bankCardNum = binding.bankCardEdit.getText().toString().trim();
        if(TextUtils.isEmpty(request.bankCardNum)){
            ToastUtils.showWarningShort(R.string.bank_card_number_null);
            return null;
        }
        // This runs only after the emptiness check, so an empty number gets the null-number
        // message, not this one.
        if(!CheckDigitUtils.check(request.bankCardNum)){
            ToastUtils.showWarningShort(R.string.bank_card_number_error);
            return null;
        }
        request.bankAccount = binding.bankAccountEdit.getText().toString().trim();
        if(TextUtils.isEmpty(request.bankAccount)){
            ToastUtils.showWarningShort(R.string.bank_card_account_null);
            return null;
        }
        return request;
    }

    private void showSubmitSuccess(){
        NormalPopup normalPopup = new NormalPopup(this, R.mipmap.ic_dialog_success, R.string.submit_success, R.string.see_refund_status);
        normalPopup.setClick(view -> {
            if(normalPopup != null){
                normalPopup.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            // The detail screen is keyed by the same order_id this screen received.
            startActivity(CarAfterSaleDetailActivity.class, bundle);
            setResult(RESULT_OK);
            finish();
        });
        normalPopup.showPopupWindow();
    }

    @Override
    public void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("order_id");
        viewModel.bindListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        // Prefills the logged-in user's phone, which the user may edit before submitting.
        binding.payeePhoneEdit.setText(UserSession.getLoginPhone());
        binding.submitButton.setOnClickListener(new AfterSaleBankSubmitClickListener(this));
    }

    @Override
    public void onResponseSuccess(int code, Object data) {
        // Other success codes are ignored.
        if(code == 6){
            showSubmitSuccess();
        }
    }

    @Override
    public void onResponseFailure(int code, Object data) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_input_bank;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
