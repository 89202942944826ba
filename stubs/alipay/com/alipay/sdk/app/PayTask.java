// Stand-in for the Alipay SDK's PayTask: there is no Alipay service or app on this machine, so a payment never goes through.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app calls {@link #payV2} on a worker thread with the order string its server signed, and reads
 * "resultStatus" ("9000" is paid), "result" and "memo" from the map. Without the service the payment fails as the
 * SDK reports it when it cannot reach Alipay: status 4000, nothing paid.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "系统繁忙，请稍后再试");
        return result;
    }
}
