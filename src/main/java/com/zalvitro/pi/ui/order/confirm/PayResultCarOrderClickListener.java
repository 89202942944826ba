/*
 * Routes the button on the payment result screen using the activity's mPayResult. Car orders go to
 * the buy-car order detail. For the lite flow with a successful payment and showCouponStatus 1,
 * they go instead to a web page whose URL is read from the saved "activity_url" preference.
 * Non-lite car orders opened from a detail screen go back instead. Every other order type goes to
 * the main screen. Each branch that starts a new screen also finishes the result screen.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import me.goldze.mvvmhabit.utils.SPUtils;

class PayResultCarOrderClickListener extends ClickUtils.OnDebouncingClickListener {

    final OrderPayResultActivity payResultActivity;

    PayResultCarOrderClickListener(OrderPayResultActivity payResultActivity) {
        this.payResultActivity = payResultActivity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (payResultActivity.mPayResult.isCarOrder()) {
            if (payResultActivity.mPayResult.isLite) {

                if (payResultActivity.mPayResult.isPaySuccess) {
                    if (payResultActivity.mPayResult.showCouponStatus == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", SPUtils.getInstance().getString("activity_url"));
                        // The web screen receives "q" 10 and web_type 3 along with the URL read
                        // from the preferences.
                        bundle.putInt("q", 10);
                        bundle.putInt("web_type", 3);
                        payResultActivity.startActivity(WebActivity.class, bundle);
                    } else {

                        //跳转订单
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", payResultActivity.mPayResult.orderId);
                        bundle.putBoolean("buy_car_back_home", true);
                        payResultActivity.startActivity(BuyCarOrderDetailActivity.class, bundle);
                    }
                    payResultActivity.finish();
                } else {

                    //跳转订单
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", payResultActivity.mPayResult.orderId);
                    bundle.putBoolean("buy_car_back_home", true);
                    payResultActivity.startActivity(BuyCarOrderDetailActivity.class, bundle);
                    payResultActivity.finish();
                }
            } else {
                // This path calls onBackPressed and not finish, so the activity's own back
                // handling decides what closes.
                if (payResultActivity.mPayResult.isFromDetail) {
                    payResultActivity.onBackPressed();
                } else {
                    //跳转订单
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", payResultActivity.mPayResult.orderId);
                    bundle.putBoolean("buy_car_back_home", true);
                    payResultActivity.startActivity(BuyCarOrderDetailActivity.class, bundle);
                    payResultActivity.finish();
                }

            }
        } else {
            //跳转首页
            Bundle bundle = new Bundle();
            // Non-car orders reach MainActivity with "p" set to 1, while the finance result screen
            // passes 2.
            bundle.putInt("p", 1);
            payResultActivity.startActivity(MainActivity.class, bundle);
            payResultActivity.finish();
        }
    }
}
