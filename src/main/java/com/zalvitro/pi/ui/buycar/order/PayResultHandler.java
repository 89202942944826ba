/*
 * Handles payment messages for the order form. Message 49 carries an Alipay result map, and its
 * status decides which result page is shown. Message 3 opens an external web page through an
 * ACTION_VIEW intent. Any other message is ignored.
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

/**
 * 支付结果处理
 */
class PayResultHandler extends Handler {
    final BuyCarOrderActivity activity;
    PayResultHandler(BuyCarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 49: {
                // msg.obj must be a Map<String, String> of Alipay result fields, or the unchecked
                // cast fails. AlipayHelper.isPaySuccess turns the result status into the flag
                // passed to goToPayResultPage.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                KLog.e("AliPayResult", payResult.toString());
                String resultStatus = payResult.getResultStatus();
                activity.goToPayResultPage(AlipayHelper.isPaySuccess(resultStatus));
                break;
            }
            case 3:
                // If no activity can handle the intent, or starting it fails in another way, the
                // exception is printed instead of crashing the handler.
                try{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://weixin.qq.com/cgi-bin/readtemplate?t=download/ver_voice");
                    intent.setData(content_url);
                    activity.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
};
