/*
 * Acts on payment-related messages for the order detail screen by switching on msg.what, on the
 * looper of the thread that created the handler. Message 3 starts a view intent for an external
 * download page. Message 49 carries a payment result map, which is wrapped in PayResult, logged
 * and judged by its status. The outcome then opens the pay result page as success or failure.
 * Other messages are ignored.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

import com.zalvitro.pi.model.alipay.PayResult;
import unnamed.AlipayHelper;

class OrderPayHandler extends Handler {
    final BuyCarOrderDetailActivity activity;
    OrderPayHandler(BuyCarOrderDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 3:
                // If no activity can handle the view intent, the exception is printed and nothing
                // else happens.
                try {
                    // Open the WeChat download page
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://weixin.qq.com/cgi-bin/readtemplate?t=download/ver_voice")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 49:
                // msg.obj must be a Map; anything else throws ClassCastException at this cast.
                PayResult result = new PayResult((Map<String, String>)msg.obj);
                KLog.e("AliPayResult", result.toString());
                String resultStatus=result.getResultStatus();
                boolean isSuccess =AlipayHelper.isPaySuccess(resultStatus);

                activity.goToPayResultPage(isSuccess);
                break;
            default:
                break;

        }
    }
}
