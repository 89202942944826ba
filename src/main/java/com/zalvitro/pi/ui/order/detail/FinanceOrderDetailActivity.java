/*
 * Shows one instalment finance order. The id from the intent's order_id extra is requested through
 * the view model, and response 4 fills the car, order, payment and applicant sections, plus the
 * audit section for status 1. As the view model's ResponseCallback, the activity switches to the
 * content, empty or error page. When launched with buy_car_back_home set, Back opens MainActivity
 * with p set to 2 and finishes, rather than returning to the previous screen.
 */
package com.zalvitro.pi.ui.order.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.InstalmentOrderDetail;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.math.BigDecimal;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.ActivityFinanceOrderDetailBinding;
import unnamed.ResponseCallback;

public class FinanceOrderDetailActivity extends BaseNetActivity<ActivityFinanceOrderDetailBinding, BuyCarApplicantInfoViewModel> implements ResponseCallback {

    private InstalmentOrderDetail mFinanceOrder;
    /**
     * getStringExtra returns null when the extra is absent, and that value goes to the request
     * unchanged.
     */
    private String orderId = "";
    /**
     * Read once in initData; it decides what onBackPressed does.
     */
    private boolean backHome = false;

    @Override
    public void initData() {
        super.initData();
        showPageLoading();
        orderId = getIntent().getStringExtra("order_id");
        // 是否返回首页
        backHome = getIntent().getBooleanExtra("buy_car_back_home", false);
        // Bound before onRefresh so the detail response reaches this activity.
        viewModel.bindListener(this);
        onRefresh();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_finance_order_detail;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.finance_order_detail);

        binding.rulesButton.setOnClickListener(new FinanceOrderRulesClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Without the flag, Back keeps its default behavior; with it, the bundle carries p=2 to
        // MainActivity and this screen finishes.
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
        // Response 4 with a null body returns early and leaves the loading page shown; response 5
        // shows the order-not-exist empty page.
        if (responseId == 4) {
            if (object == null) {
                return;
            }
            mFinanceOrder = (InstalmentOrderDetail) object;

            // orderItem display
            binding.car.thirdLabel.setText(mFinanceOrder.getVehicleType());
            binding.car.secondLabel.setText(mFinanceOrder.getVehicleConfiguration());
            // The price is wrapped in BigDecimal for the span builder.
            binding.car.firstLabel.setText(PriceSpanUtils.getBlackGoodsPPSpan18(this,
                    BigDecimal.valueOf(mFinanceOrder.getVehiclePrice()), 0L));
            ImageUtils.loadCarCover(this, mFinanceOrder.getVehicleUrl(), binding.car.firstImage);

            // order display
            binding.buyerInfo.publishTimeText.setText(mFinanceOrder.getPublishTime());
            binding.buyerInfo.statusText.setText(mFinanceOrder.getStatusString());
            binding.buyerInfo.orderIdText.setText(mFinanceOrder.getOrderId());

            // payment display
            binding.buyCarWay.firstText.setText(mFinanceOrder.getDownPaymentPercentString());
            if (mFinanceOrder.getDownPayment() == 0) {
                binding.buyCarWay.secondText.setText("\u00a50");
            } else {
                binding.buyCarWay.secondText.setText("\u00a5" + PriceSpanUtils.formatPrice(mFinanceOrder.getDownPayment()));
            }
            binding.buyCarWay.fourthText.setText("\u00a5" + PriceSpanUtils.formatPrice(mFinanceOrder.getLoanAmount()));
            binding.buyCarWay.fifthText.setText(mFinanceOrder.getLoanMonth() + "\u671f");
            binding.buyCarWay.thirdText.setText("\u00a5" +
                    PriceSpanUtils.formatPrice(mFinanceOrder.getInstallmentPayment()));

            // applicant display
            binding.applicationFormDetail.firstText.setText(mFinanceOrder.getOwnerName());
            binding.applicationFormDetail.secondText.setText(mFinanceOrder.getPhone());
            binding.applicationFormDetail.thirdText.setText(mFinanceOrder.getCity());
            binding.applicationFormDetail.fourthText.setText(mFinanceOrder.getDeliveryStore());
            // The delivery time goes through DateTextUtils for a year-month-day display.
            binding.applicationFormDetail.fifthText.setText(DateTextUtils.getyyyyMMddTime(mFinanceOrder.getDeliveryTime()));

            // audit display
            if (mFinanceOrder.getStatus() == 1) {
                binding.finalApprovalInfo.auditLayout.setVisibility(View.VISIBLE);
                binding.finalApprovalInfo.auditPaymentText.setText("\u00a5" +
                        PriceSpanUtils.formatPrice(mFinanceOrder.getAuditPayment()));
                binding.finalApprovalInfo.auditLoanNumText.setText(mFinanceOrder.getAuditLoanNum() + "\u671f");
                binding.finalApprovalInfo.auditMonthPaymentText.setText("\u00a5" +
                        PriceSpanUtils.formatPrice(mFinanceOrder.getAuditMonthPayment()));
            }
            showPageContent();
        } else if (responseId == 5) {
            showPageCustomEmpty(R.drawable.empty_order, R.string.order_not_exist);
        }
    }


    @Override
    protected void onRefresh() {
        // Requests by the orderId read in initData.
        viewModel.reqInstalmentOrderDetail(orderId);
    }

    @Override
    public void onResponseFailure(int responseId, Object object) {
        // A failed detail load (response 4) shows the error page, whose tap loads it again.
        if (responseId == 4) {
            showPageError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
