package com.zalvitro.pi.ui.order.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.zalvitro.pi.model.buycar.InstalmentOrderDetail;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.math.BigDecimal;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.b;

import unnamed.FinanceOrderDetailBinding;
import unnamed.ResponseCallback;

public class FinanceOrderDetailActivity extends BaseNetActivity<FinanceOrderDetailBinding, BuyCarApplicantInfoViewModel> implements ResponseCallback {

    private InstalmentOrderDetail mFinanceOrder;
    private String orderId = "";
    private boolean backHome = false;

    @Override
    public void initData() {
        super.initData();
        showPageLoading();
        // Null when the extra is absent; it is passed to the request as is.
        orderId = getIntent().getStringExtra("order_id");
        // 是否返回首页
        backHome = getIntent().getBooleanExtra("buy_car_back_home", false);
        viewModel.bindListener(this);
        onRefresh();
        viewModel.reqInstalmentOrderDetail(orderId);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492928;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(2131689842);

        binding.rulesButton.setOnClickListener(new FinanceOrderRulesClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // With backHome set, back opens MainActivity with "p" = 2 and finishes this screen instead
        // of popping the stack.
        if (!backHome) {
            super.onBackPressed();
        } else {
            // 返回首页
            Bundle bundle = new Bundle();
            bundle.putInt("p", 2);
            startActivity(MainActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponseSuccess(int responseId, Object object) {
        // Response 4 fills the page, and a null body leaves the loading page shown. Response 5
        // shows the empty page.
        if (responseId == 4) {
            if (object == null) {
                return;
            }
            mFinanceOrder = (InstalmentOrderDetail) object;

            // orderItem display
            binding.vehicleInfo.vehicleTypeText.setText(mFinanceOrder.getVehicleType());
            binding.vehicleInfo.vehicleConfigText.setText(mFinanceOrder.getVehicleConfiguration());
            binding.vehicleInfo.priceText.setText(PriceSpanUtils.getBlackGoodsPPSpan18(this,
                    BigDecimal.valueOf(mFinanceOrder.getVehiclePrice()), 0L));
            b.loadCarCover(this, mFinanceOrder.getVehicleUrl(), binding.vehicleInfo.coverImage);

            // order display
            binding.orderInfo.publishTimeText.setText(mFinanceOrder.getPublishTime());
            binding.orderInfo.statusText.setText(mFinanceOrder.getStatusString());
            binding.orderInfo.orderIdText.setText(mFinanceOrder.getOrderId());

            // payment display
            binding.paymentInfo.downPaymentPercentText.setText(mFinanceOrder.getDownPaymentPercentString());
            // A zero down payment is shown as "¥0" rather than passed to formatPrice.
            if (mFinanceOrder.getDownPayment() == 0) {
                binding.paymentInfo.downPaymentText.setText("\u00a50");
            } else {
                binding.paymentInfo.downPaymentText.setText("\u00a5" + PriceSpanUtils.formatPrice(mFinanceOrder.getDownPayment()));
            }
            binding.paymentInfo.loanAmountText.setText("\u00a5" + PriceSpanUtils.formatPrice(mFinanceOrder.getLoanAmount()));
            binding.paymentInfo.loanMonthText.setText(mFinanceOrder.getLoanMonth() + "\u671f");
            binding.paymentInfo.installmentPaymentText.setText("\u00a5" +
                    PriceSpanUtils.formatPrice(mFinanceOrder.getInstallmentPayment()));

            // applicant display
            binding.applicantInfo.ownerNameText.setText(mFinanceOrder.getOwnerName());
            binding.applicantInfo.phoneText.setText(mFinanceOrder.getPhone());
            binding.applicantInfo.cityText.setText(mFinanceOrder.getCity());
            binding.applicantInfo.deliveryStoreText.setText(mFinanceOrder.getDeliveryStore());
            binding.applicantInfo.deliveryTimeText.setText(DateTextUtils.getyyyyMMddTime(mFinanceOrder.getDeliveryTime()));

            // audit display
            if (mFinanceOrder.getStatus() == 1) {
                binding.auditInfo.auditLayout.setVisibility(View.VISIBLE);
                binding.auditInfo.auditPaymentText.setText("\u00a5" +
                        PriceSpanUtils.formatPrice(mFinanceOrder.getAuditPayment()));
                binding.auditInfo.auditLoanNumText.setText(mFinanceOrder.getAuditLoanNum() + "\u671f");
                binding.auditInfo.auditMonthPaymentText.setText("\u00a5" +
                        PriceSpanUtils.formatPrice(mFinanceOrder.getAuditMonthPayment()));
            }
            showPageContent();
        } else if (responseId == 5) {
            showPageCustomEmpty(2131231161, 2131690049);
        }
    }


    @Override
    public void onResponseFailure(int responseId, Object object) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
