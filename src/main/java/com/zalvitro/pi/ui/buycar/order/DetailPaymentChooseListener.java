/*
 * Receives the payment choice from the detail screen's selection popup, reaching the activity
 * through the click listener that opened it. Choosing a method stamps payType on the current
 * order, 1 for Alipay and 2 for WeChat, and submits the order again through reqPlaceCarOrder.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 支付方式选择点击事件
 */
class DetailPaymentChooseListener implements PaymentSelectionPopup.PaymentChooseListener {
    final DetailPaymentClickListener viewHolder;

    DetailPaymentChooseListener(DetailPaymentClickListener viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAlipayChoose() {
        if (viewHolder.activity.viewModel != null) {
            viewHolder.activity.mOrder.payType = 1;
            viewHolder.activity.viewModel.reqPlaceCarOrder(viewHolder.activity.mOrder);
        }
    }

    @Override
    public void onWechatPayChoose() {
        if (YunduApplication.getIWXAPI().isWXAppInstalled()) {
            viewHolder.activity.mOrder.payType = 2;
            viewHolder.activity.viewModel.reqPlaceCarOrder(viewHolder.activity.mOrder);
        }else{
            ToastUtils.showWarningLong(R.string.wx_app_not_installed_tips);
            viewHolder.activity.payHandler.sendEmptyMessageDelayed(3, 1200);
        }
    }
}
