/*
 * Shows the result of a car, flow or goods order payment, described by a PayResult read from the
 * intent extra pay_result. After a paid car order it clears the saved car choices, then sets the
 * icon, texts and buttons by order type and outcome. For a successful payment it also notifies the
 * server through the view model. On back, car orders not opened from their detail page go to the
 * main screen, while the others close, and goods orders opened from their detail page report
 * RESULT_OK first.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.io.Serializable;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ActivityOrderPayResultBinding;
import unnamed.UserSession;

public class OrderPayResultActivity extends BaseActivity<ActivityOrderPayResultBinding, OrderPayResultViewModel> {

    /**
     * Set in initData and read by every later step, so it is null before that call.
     */
    PayResult mPayResult;

    public enum OrderType {
        CAR_ORDER, FLOW_ORDER, GOODS_ORDER
    }

    /**
     * Serializable so the whole object can travel as a single intent extra.
     */
    public static class PayResult implements Serializable {
        public OrderType orderType;
        public boolean isPaySuccess;
        public boolean isFromDetail;
        public String orderId;
        public boolean isLite;
        /**
         * Compared only with 1: the value 1 shows labelOne and sets the coupon text on labelTwo,
         * and any other value hides labelOne and sets the view-order text.
         */
        public int showCouponStatus;

        /**
         * For a paid lite car order, the value 1 shows the action layout and any other value hides
         * it.
         */
        public int showPresentMsg;

        public boolean isCarOrder() {
            return orderType == OrderType.CAR_ORDER;
        }

        /**
         * True only for a car order whose payment succeeded, and this is the only case that clears
         * the saved car choices.
         */
        public boolean isCarOrderPaySuccess() {
            return isCarOrder() && isPaySuccess;
        }

        public boolean isFLowOrder() {
            return orderType == OrderType.FLOW_ORDER;
        }

        public boolean isGoodsOrder() {
            return orderType == OrderType.GOODS_ORDER;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492967;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // The intent must carry pay_result, because the next lines use the result without a null
        // check.
        mPayResult = (PayResult) getIntent().getSerializableExtra("pay_result");
        if (mPayResult.isCarOrderPaySuccess()) {
            // Clear the stored car configuration of the current user once the car order is paid
            SPUtils.getInstance().put("buy_car_seriesid" + UserSession.getUserId(), 0);
            SPUtils.getInstance().put("buy_car_choose_type" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("buy_car_choose_version" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("buy_car_choose_outlook_color" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("buy_car_choose_outlook_color_id" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("buy_car_choose_inside_color" + UserSession.getUserId(), "");
            SPUtils.getInstance().put("buy_car_price" + UserSession.getUserId(), "");
            // The id and series entries are reset to 0, and the other entries are reset to an
            // empty string.
            SPUtils.getInstance().put("buy_car_id" + UserSession.getUserId(), 0);
            SPUtils.getInstance().put("buy_car_choose_img" + UserSession.getUserId(), "");
        }
        showPageButton();
        if (mPayResult.isPaySuccess) {
            // Only a successful payment is reported, and the reply goes to
            // NoticeOrderPaySuccessObserver.
            viewModel.reqNoticeOrderPaySuccess(mPayResult.orderId);
        }
    }

    private void showPageButton() {
        // labelTwo gets a default text first, and later branches may overwrite it, so the order of
        // these calls decides the final text; for example, a paid lite car order with
        // showCouponStatus 1 ends with the coupon text, while 0 ends with the view-order text.
        binding.labelTwo.setText(2131689547);
        if (mPayResult.isCarOrder()) {
            binding.labelTwo.setText(2131689602);
            binding.labelSix.setVisibility(View.GONE);
        }
        if (mPayResult.isFLowOrder()) {
            binding.labelTwo.setText(2131689548);
        }
        if (mPayResult.isPaySuccess) {
            binding.iconView.setImageResource(2131231164);
            binding.labelThree.setText(2131690058);
            if (mPayResult.isCarOrder()) {
                if (mPayResult.isLite) {
                    // For lite car orders, the action layout follows showPresentMsg, and labelOne
                    // and labelTwo follow showCouponStatus.
                    binding.actionLayout.setVisibility(mPayResult.showPresentMsg == 1 ? View.VISIBLE : View.GONE);
                    binding.labelTwo.setText(mPayResult.showCouponStatus == 1 ?
                            "去领取优惠券" : "查看订单");
                    binding.labelOne.setVisibility(mPayResult.showCouponStatus == 1 ? View.VISIBLE : View.GONE);
                    // labelOne opens the car order detail with buy_car_back_home set and then
                    // finishes this page, so going back from the detail does not return here.
                    binding.labelOne.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", mPayResult.orderId);
                        bundle.putBoolean("buy_car_back_home", true);
                        startActivity(BuyCarOrderDetailActivity.class, bundle);
                        finish();
                    });
                } else {
                    // Car orders that are not lite never show the action layout.
                    binding.actionLayout.setVisibility(View.GONE);
                }
                binding.labelFour.setText(2131690060);
            } else if (mPayResult.isFLowOrder()) {
                binding.labelFour.setText(2131690061);
            } else {
                binding.labelFour.setText(2131690059);
            }

        } else {
            binding.iconView.setImageResource(2131231163);
            binding.labelThree.setText(2131690056);
            binding.labelThree.setTextColor(ContextCompat.getColor(this, 2131099966));
            binding.labelFour.setText(2131690057);
            if (mPayResult.isCarOrder() && mPayResult.isLite) {
                binding.labelTwo.setText(2131689602);
            }

        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, action, extra) -> {
            // 1 and 2 are the title bar's back actions
            if (action == 1
                    || action == 2) {
                onBackPressed();
            }
        });
        // labelTwo and labelSix get their click handling from separate listener classes, which
        // reach this activity through the reference passed in.
        binding.labelTwo.setOnClickListener(new PayResultCarOrderClickListener(this));
        binding.labelSix.setOnClickListener(new PayResultDetailClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Car orders not opened from their detail page open MainActivity with p set to 2 instead
        // of the normal back.
        if (mPayResult.isCarOrder() && !mPayResult.isFromDetail) {
            Bundle bundle = new Bundle();
            bundle.putInt("p", 2);
            startActivity(MainActivity.class, bundle);
        } else {
            // Goods orders opened from the detail page set RESULT_OK for the caller, and then the
            // normal back finishes this page.
            if (mPayResult.isGoodsOrder() && mPayResult.isFromDetail) {
                setResult(Activity.RESULT_OK);
            }
            super.onBackPressed();
        }
    }
}
