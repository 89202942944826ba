/*
 * Lets the user choose between paying in full and paying by instalments for a car whose ids are
 * saved in SPUtils. initData reads the series and style ids stored under keys suffixed with the
 * user id and requests the finance plan. The reply fills two rows of chips, down-payment options
 * and loan terms, from the first car and its first style. Choosing a down-payment chip rebuilds
 * the loan-term chips, and choosing a term stores it in instalmentListDetail and shows its prices.
 * nextButton then opens the order screen for full payment, or the applicant screen with the chosen
 * plan for instalments.
 */
package com.zalvitro.pi.ui.buycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.FinanceData;
import com.zalvitro.pi.model.buycar.InstalmentCarStyle;
import com.zalvitro.pi.model.buycar.InstalmentInfo;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ActivityBuyCarWayBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class BuyCarWayActivity extends BaseActivity<ActivityBuyCarWayBinding, BuyCarViewModel> implements ResponseCallback {

    /**
     * 0 until one of the two sections is tapped; nextButton clicks do nothing while it is 0.
     */
    private int chooseType;
    /**
     * Request type passed to getLoanPlan; onResponseSuccess checks it to recognise the plan reply.
     */
    public static final int GET_PLAN = 1;
    private long seriesId;
    private long styleId;
    /**
     * Loan term currently selected. It is set to the first term whenever the term chips are
     * rebuilt from a non-empty list and is replaced on each term tap. It stays null until such a
     * plan arrives, and instalment clicks on nextButton do nothing while it is null.
     */
    private InstalmentInfo.InstalmentDetail instalmentListDetail;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_car_way;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The optional "data" extra fills instalmentTipText; a missing or empty value keeps the layout's
        // text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            binding.instalmentTipText.setText(getIntent().getStringExtra("data"));
        }
        // Both ids default to 0 when nothing is saved for the current user. They are sent as-is to
        // getLoanPlan and later to the applicant screen.
        seriesId = SPUtils.getInstance().getLong("buy_car_seriesid" + UserSession.getUserId(), 0L);
        styleId = SPUtils.getInstance().getLong("buy_car_id" + UserSession.getUserId(), 0L);
        viewModel.bindListener(this);
        viewModel.getLoanPlan(GET_PLAN, seriesId, styleId);
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, action, extra) -> {
            // Title bar actions 1 and 2 both go back; every other action is ignored.
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        binding.fullPayLayout.setOnClickListener(view -> {
            // Tapping the section that is already chosen does nothing, so the button is only
            // restyled when the choice changes.
            if (chooseType != 1) {
                chooseType = 1;
                binding.fullPayRadio.setImageResource(R.mipmap.ic_radio_checked);
                binding.instalmentRadio.setImageResource(R.mipmap.ic_radio_unchecked);
                binding.instalmentDetailLayout.setVisibility(View.GONE);
                binding.nextButton.setText("去订车");
                binding.nextButton.setBackground(getResources().getDrawable(R.drawable.bg_button_enabled));
                binding.nextButton.setTextColor(getResources().getColor(R.color.text_white));
            }
        });
        binding.instalmentLayout.setOnClickListener(view -> {
            if (chooseType != 2) {
                chooseType = 2;
                binding.fullPayRadio.setImageResource(R.mipmap.ic_radio_unchecked);
                binding.instalmentRadio.setImageResource(R.mipmap.ic_radio_checked);
                // Only the instalment choice shows the down-payment and loan-term details.
                binding.instalmentDetailLayout.setVisibility(View.VISIBLE);
                binding.nextButton.setText(getString(R.string.apply_loan));
                binding.nextButton.setBackground(getResources().getDrawable(R.drawable.bg_button_enabled));
                binding.nextButton.setTextColor(getResources().getColor(R.color.text_white));
            }
        });
        binding.nextButton.setOnClickListener(view -> {
            if (chooseType == 1) {
                startActivity(BuyCarOrderActivity.class);
            } else if (chooseType == 2) {
                // Instalments proceed only once a term exists. The bundle carries the saved ids
                // plus the chosen term's down-payment type, percentage and number of months.
                if (instalmentListDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("buy_car_type_id", seriesId);
                    bundle.putLong("buy_car_style_id", styleId);
                    bundle.putInt("buy_car_down_payment_type", instalmentListDetail.getDownPaymentType());
                    bundle.putInt("buy_car_down_payment_percent", instalmentListDetail.getDownPaymentPer());
                    bundle.putInt("buy_car_loan_month", instalmentListDetail.getLoanNum());
                    startActivity(BuyCarApplicantInfoActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onResponseSuccess(int requestType, Object data) {
        if (data == null) {
            return;
        }
        if (requestType == GET_PLAN) {
            FinanceData planData = (FinanceData) data;
            // A failure while reading the plan or building the chips is logged, and the chips
            // already added stay on screen; a reply with no car or no style adds none.
            try {
                // Only the first car and its first style are used. Their first down-payment option
                // supplies the initial loan terms, which matches the chip that initPaymentViews
                // marks as selected.
                InstalmentCarStyle carStyle = planData.getCarList().get(0).getStyles().get(0);
                initPaymentViews(carStyle.getPerList());
                initLoanTerm(carStyle.getPerList().get(0).getInstalmentDetailList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPaymentViews(List<InstalmentInfo> list) {
        // Chips are removed first, so a repeated reply replaces the row instead of appending to
        // it.
        binding.downPaymentFlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(BuyCarWayActivity.this, R.layout.item_buy_car_down_payment, null);
            TextView textView = view.findViewById(R.id.tv_name);
            // perType 0 and 1 get fixed labels, and any other type shows its percentage; for
            // example, per 30 is shown as 30%.
            if (list.get(i).getPerType() == 0) {
                textView.setText("零首付");
            } else if (list.get(i).getPerType() == 1) {
                textView.setText("低首付");
            } else {
                textView.setText(list.get(i).getPer() + "%");
            }
            // Only the first chip starts highlighted. Its terms are loaded by onResponseSuccess,
            // not here.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.bg_chip_selected);
                textView.setTextColor(getResources().getColor(R.color.text_white));
            }
            // The list index is stored as the tag. Clicks compare tags as strings to find the
            // tapped chip, then cast the tag back to Integer to pick that option's terms.
            view.setTag(i);
            view.setOnClickListener(clicked -> {
                int count = binding.downPaymentFlowLayout.getChildCount();
                for (int j = 0; j < count; j++) {
                    View chipView = binding.downPaymentFlowLayout.getChildAt(j);
                    TextView chipTextView = chipView.findViewById(R.id.tv_name);
                    // Every chip is restyled on each click. The chip whose tag matches is
                    // highlighted and rebuilds the term row from its own instalment list, and all
                    // others are greyed; tapping the second chip (tag 1) loads the terms of
                    // list.get(1).
                    if (String.valueOf(chipView.getTag()).equalsIgnoreCase(String.valueOf(view.getTag()))) {
                        chipView.setBackgroundResource(R.drawable.bg_chip_selected);
                        chipTextView.setTextColor(getResources().getColor(R.color.text_white));
                        initLoanTerm(list.get((Integer) chipView.getTag()).getInstalmentDetailList());
                    } else {
                        chipView.setBackgroundResource(R.drawable.bg_chip_normal);
                        chipTextView.setTextColor(getResources().getColor(R.color.text_unselected_gray));
                    }
                }
            });
            binding.downPaymentFlowLayout.addView(view);
        }
    }

    private void initLoanTerm(List<InstalmentInfo.InstalmentDetail> list) {
        // Clearing first means each call shows only the given terms. With an empty list the row
        // stays empty and instalmentListDetail keeps its previous value.
        binding.loanTermFlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(BuyCarWayActivity.this, R.layout.item_buy_car_loan_term, null);
            TextView textView = view.findViewById(R.id.tv_name);
            // Each chip shows the number of months followed by 期; for example, 12 gives 12期.
            textView.setText(list.get(i).getLoanNum() + "期");
            if (i == 0) {
                // The first term becomes the default selection, so after a rebuild of a non-empty
                // list the four price fields match the highlighted chip.
                instalmentListDetail = list.get(0);
                view.setBackgroundResource(R.drawable.bg_chip_selected);
                textView.setTextColor(getResources().getColor(R.color.text_white));
                binding.carPriceText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getOriginalPrice()));
                binding.downPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getFinalDownPayment()));
                binding.totalPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getFinalTotalPayment()));
                binding.monthPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getMonthPayment()));
            }
            view.setTag(i);
            view.setOnClickListener(clicked -> {
                int count = binding.loanTermFlowLayout.getChildCount();
                for (int j = 0; j < count; j++) {
                    View chipView = binding.loanTermFlowLayout.getChildAt(j);
                    TextView chipTextView = chipView.findViewById(R.id.tv_name);
                    if (String.valueOf(chipView.getTag()).equalsIgnoreCase(String.valueOf(view.getTag()))) {
                        chipView.setBackgroundResource(R.drawable.bg_chip_selected);
                        chipTextView.setTextColor(getResources().getColor(R.color.text_white));

                        // view is the tapped chip, so its tag equals chipView's tag in this branch.
                        instalmentListDetail = list.get((Integer) view.getTag());
                        binding.carPriceText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getOriginalPrice()));
                        binding.downPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getFinalDownPayment()));
                        binding.totalPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getFinalTotalPayment()));
                        binding.monthPaymentText.setText("¥" + PriceSpanUtils.formatPrice(instalmentListDetail.getMonthPayment()));
                    } else {
                        chipView.setBackgroundResource(R.drawable.bg_chip_normal);
                        chipTextView.setTextColor(getResources().getColor(R.color.text_unselected_gray));
                    }
                }
            });
            binding.loanTermFlowLayout.addView(view);
        }
    }

    @Override
    public void onResponseFailure(int requestType, Object data) {}

}
