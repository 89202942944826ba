/*
 * Handles messages posted to the flow order confirm activity's handler. An Alipay result map leads
 * to the pay result page, message 3 opens the WeChat download page in a viewer, and message 17
 * requests the flow order detail again. Other message codes are ignored.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

import com.zalvitro.pi.model.alipay.PayResult;
import unnamed.AlipayHelper;

class FlowOrderHandler extends Handler {
    final FlowOrderConfirmActivity activity;

    FlowOrderHandler(FlowOrderConfirmActivity activity) {
        this.activity = activity;
    }

    // 49: Alipay result, 3: open the WeChat download page, 17: reload the order detail
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 49: {
                // msg.obj must be the Alipay result map of strings, because any other object fails
                // this unchecked cast.
                @SuppressWarnings("unchecked")
                Map<String, String> alipayResultMap = (Map<String, String>) msg.obj;
                PayResult result = new PayResult(alipayResultMap);
                KLog.e("AliPayResult", result.toString());
                String resultStatus = result.getResultStatus();
                // Success is decided from the result status alone; the rest of the PayResult is
                // only logged.
                final boolean paySuccess = AlipayHelper.isPaySuccess(resultStatus);
                activity.goToPayResultPage(paySuccess);
                break;
            }
            case 3: {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://weixin.qq.com/cgi-bin/readtemplate?t=download/ver_voice");
                    intent.setData(content_url);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If the view intent cannot be started, the exception is printed and the page
                    // stays as it is.
                    e.printStackTrace();
                }
                break;
            }
            case 17:
                // The order id is read from the activity's stored response, so that response must
                // be set before message 17 is posted.
                activity.viewModel.reqFlowOrderDetail(activity.response.orderId);
                break;
        }
    }
}
