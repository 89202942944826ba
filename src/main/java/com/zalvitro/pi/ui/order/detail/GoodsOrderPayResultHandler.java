/*
 * Receives messages for the goods-order screen. What 3 opens the WeChat download page in an
 * external viewer, and what 49 carries an Alipay result map. That map is wrapped in PayResult,
 * logged, and reduced to a success flag for the activity's result page. Any other what value is
 * ignored.
 */
package com.zalvitro.pi.ui.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

import com.zalvitro.pi.model.alipay.PayResult;
import unnamed.AlipayHelper;

class GoodsOrderPayResultHandler extends Handler {
    final GoodsOrderDetailActivity activity;

    GoodsOrderPayResultHandler(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            // Opens the WeChat download page
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/cgi-bin/readtemplate?t=download/ver_voice"));
                // If no app can handle the view intent, startActivity throws. The exception is
                // printed and swallowed, so the screen stays as it is.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        switch (msg.what) {
            case 49: {
                // msg.obj must be a Map of String to String. Any other type makes this cast throw
                // ClassCastException.
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                KLog.e("AliPayResult", payResult.toString());
                String resultStatus = payResult.getResultStatus();
                // AlipayHelper.isPaySuccess decides the flag from the result status alone, and the
                // activity picks the result page from that flag.
                activity.goToPayResultPage(AlipayHelper.isPaySuccess(resultStatus));
                break;
            }
        }
    }
}
