/*
 * Runs a four-step car purchase flow in a pager that the user cannot swipe: type, version,
 * exterior colour, then interior colour. The public fields below hold the shared selection state.
 * Each step fragment reads and writes them through its activity reference, and moves the pager on
 * through a callback given here. After the last step, an instalment purchase goes straight to the
 * applicant info screen with the chosen ids and loan terms. Any other purchase asks the view model
 * for a loan plan, and onResponseSuccess then opens either the payment-way screen or the order
 * screen.
 */
package com.zalvitro.pi.ui.buycar;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarLoanPlan;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.views.BuyCarIndicate;
import com.zalvitro.pi.views.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityBuyCarBinding;
import unnamed.ResponseCallback;

/**
 * 购车流程 1 选择车系 2选择车型 3选择外观颜色 4选择内饰颜色
 */
public class BuyCarActivity extends BaseActivity<ActivityBuyCarBinding, BuyCarViewModel> implements ResponseCallback {

    /**
     * These fields are public so that the step fragments can overwrite them; an earlier step
     * resets what depends on it, e.g. picking a type clears the version and both colours.
     */
    public String carType = "";
    public String carVersion = "";
    public String carOutlookColor = "";
    public String carOutlookColorId = "";
    public String carInsideColor = "";
    /**
     * Starts as the id from the intent and is overwritten by BuyCarTypeFragment with the tapped
     * type's id; at start, 0 makes the flow open on the type step.
     */
    public long seriesId;
    public int typeId; //车型id
    public int styleId;// 车款id
    /**
     * Passed to getCarLoanPlan on the non-instalment path; initData sets it only on the instalment
     * path, from the style id extra.
     */
    public long car_id = 0;
    public String car_price = ""; // 展示在相关界面的汽车价格
    public String car_choose_img = ""; //选择车辆的图片

    // 是否是分期购车的判断
    public boolean instalmentBuyCar = false;
    /**
     * The three loan terms are read from the intent only on the instalment path and are forwarded
     * unchanged to the applicant info screen.
     */
    public int downPaymentType;
    public int downPaymentPercent;
    public int loanMonth;
    public String vehicleConfiguration; //配置

    private java.util.List<Fragment> mFragments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_car;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private BuyCarIndicate buyCarIndicate;

    /**
     * The indicator is created once and its view is detached from any earlier parent before being
     * added to layoutBottom, because adding a view that still has a parent throws
     * IllegalStateException.
     */
    private void initBottomTab() {
        if (buyCarIndicate == null) {
            buyCarIndicate = new BuyCarIndicate(this);
        }
        buyCarIndicate.setupWithViewPager(binding.scrollPage);
        ViewGroup vp = (ViewGroup) buyCarIndicate.getContentView().getParent();
        if (vp != null)
            vp.removeView(buyCarIndicate.getContentView());
        binding.layoutBottom.addView(buyCarIndicate.getContentView());
    }

    /**
     * The list order must match the page indices 1, 2 and 3 that the callbacks jump to without
     * animation. The list is cleared on a rerun so pages are not duplicated.
     */
    private void initFragments() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        } else {
            mFragments.clear();
        }
        // 车型选择
        mFragments.add(new BuyCarTypeFragment(this, seriesId, () -> binding.scrollPage.setCurrentItem(1, false)));
        // 车款，版本选择
        mFragments.add(new BuyCarVersionFragment(this, seriesId, () -> binding.scrollPage.setCurrentItem(2, false)));
        // 外观颜色选择
        mFragments.add(new BuyCarOutLookFragment(this, () -> binding.scrollPage.setCurrentItem(3, false)));
        // 内饰颜色选择
        mFragments.add(new BuyCarInsideLookFragment(this, () -> {
            // 分期购车直接跳转申请人信息页面
            if (instalmentBuyCar) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("buy_car_choose_instalment", true);
                bundle.putLong("buy_car_type_id", typeId);
                bundle.putLong("buy_car_style_id", styleId);
                // Example: configuration "A", exterior "Red", interior "Black" give "A |
                // Red|Black".
                bundle.putString("buy_car_configuration", vehicleConfiguration + " | " + carOutlookColor + "|" + carInsideColor);
                bundle.putInt("buy_car_down_payment_type", downPaymentType);
                bundle.putInt("buy_car_down_payment_percent", downPaymentPercent);
                bundle.putInt("buy_car_loan_month", loanMonth);
                startActivity(BuyCarApplicantInfoActivity.class, bundle);
            } else { // 非分期购车,获取贷款方案
                // The reply goes to the listener bound on this view model; initData binds this
                // activity as that listener.
                viewModel.getCarLoanPlan(car_id);
            }
        }));

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments);
        binding.scrollPage.setAdapter(fragmentTabAdapter);

        // Without instalment, a nonzero seriesId skips to the version step (index 1). With
        // instalment: typeId 0 opens index 0, otherwise styleId 0 opens index 1, otherwise index
        // 2. For example, typeId 3 and styleId 7 open the exterior colour step.
        if (!instalmentBuyCar) {
            binding.scrollPage.setCurrentItem((seriesId == 0) ? 0 : 1);
        } else {
            binding.scrollPage.setCurrentItem(typeId == 0 ? 0 : (styleId == 0 ? 1 : 2));
        }
        // With swiping off, pages change only through the step callbacks and back navigation. A
        // limit of 4 with four pages keeps every step fragment alive while moving back and forth.
        binding.scrollPage.setNoScroll(true);
        binding.scrollPage.setOffscreenPageLimit(4);

    }


    @Override
    public void initData() {
        // Makes this activity the receiver of the loan plan reply from getCarLoanPlan.
        viewModel.bindListener(this);
        Intent intent = getIntent();
        // On the instalment path, seriesId and typeId both come from the type id extra and car_id
        // and styleId from the style id extra, each defaulting to 1. The price is formatted by
        // PriceSpanUtils for the colour steps to show.
        instalmentBuyCar = intent.getBooleanExtra("buy_car_choose_instalment", false);
        if (!instalmentBuyCar) {
            seriesId = intent.getLongExtra("buy_car_seriesid", 0);
            carType = intent.getStringExtra("buy_car_choose_type");
        } else {
            seriesId = intent.getIntExtra("buy_car_type_id", 1);
            typeId = intent.getIntExtra("buy_car_type_id", 1);
            car_id = intent.getIntExtra("buy_car_style_id", 1);
            styleId = intent.getIntExtra("buy_car_style_id", 1);
            carVersion = intent.getStringExtra("buy_car_configuration");
            vehicleConfiguration = intent.getStringExtra("buy_car_configuration");
            downPaymentType = intent.getIntExtra("buy_car_down_payment_type", 0);
            downPaymentPercent = intent.getIntExtra("buy_car_down_payment_percent", 0);
            loanMonth = intent.getIntExtra("buy_car_loan_month", 0);
            carType = intent.getStringExtra("buy_car_choose_type");
            car_price = PriceSpanUtils.formatPrice(intent.getIntExtra("buy_car_price", 0));
        }

        initBottomTab();
        initFragments();

        // Mirrors onBackPressed: steps back one page and closes the flow only from the first page.
        binding.imageLeft.setOnClickListener(v -> {
            if (binding.scrollPage.getCurrentItem() != 0) {
                binding.scrollPage.setCurrentItem(binding.scrollPage.getCurrentItem() - 1);
            } else {
                finish();
            }
        });

        // Closes the flow; on the instalment path it first opens MainActivity with extra "p" set
        // to 2.
        binding.imageRight.setOnClickListener(v -> {
            if (!instalmentBuyCar) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("p", 2);
                startActivity(MainActivity.class, bundle);
                finish();
            }


        });

    }

    // 监听物理回退键
    @Override
    public void onBackPressed() {
        // Hardware back walks back through the pages; only at page 0 does the default behaviour
        // close the activity.
        if (binding.scrollPage.getCurrentItem() != 0)
            binding.scrollPage.setCurrentItem(binding.scrollPage.getCurrentItem() - 1);
        else
            super.onBackPressed();
    }

    @Override
    public void onResponseSuccess(int requestType, @androidx.annotation.Nullable Object data) {
        if (viewModel == null || data == null) return;
        // Precondition: any non-null success data must be a CarLoanPlan, or this cast throws
        // ClassCastException.
        CarLoanPlan carLoanPlan = (CarLoanPlan) data;
        // isExist equal to 1 opens BuyCarWayActivity with the month text under "data"; any other
        // value opens the order screen with no extras.
        if (carLoanPlan.getIsExist() == 1) {
            Bundle b = new Bundle();
            b.putString("data", carLoanPlan.getMonthText());
            startActivity(BuyCarWayActivity.class, b);
        } else {
            startActivity(BuyCarOrderActivity.class);
        }
    }

    @Override
    public void onResponseFailure(int requestType, @androidx.annotation.Nullable Object data) {
        // 获取贷款方案失败时提示用户，可重新选择内饰颜色再次获取
        Toast.makeText(this, "获取贷款方案失败，请重试", Toast.LENGTH_SHORT).show();
    }

}
