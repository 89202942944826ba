/*
 * Handles messages posted to the goods order confirm activity's handler. An Alipay result map
 * leads to the pay result page, message 3 opens the WeChat download page, and message 17 asks for
 * the goods order detail again. Other codes fall through unhandled.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.zalvitro.pi.model.alipay.PayResult;
import unnamed.AlipayHelper;

class GoodsOrderHandler extends Handler {
    final GoodsOrderConfirmActivity activity;

    GoodsOrderHandler(GoodsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    // 49: Alipay result, 3: open the WeChat download page, 17: reload the order detail
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 49: {
                // msg.obj has to be the Alipay result map, because a different object fails this
                // unchecked cast.
                @SuppressWarnings("unchecked") Map<String, String> alipayResultMap = (Map<String, String>) msg.obj;
                PayResult result = new PayResult(alipayResultMap);
                String resultStatus = result.getResultStatus();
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
                    // A failure to start the viewer is only printed.
                    e.printStackTrace();
                }

                break;
            }
            case 17:
                // The second argument 0 is passed as given, and the order id comes from the
                // activity's stored response, which must exist by the time this message arrives.
                activity.viewModel.reqGoodsOrderDetail(activity.response.orderId, 0);
                break;
        }
    }
}
