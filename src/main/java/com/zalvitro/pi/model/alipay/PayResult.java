/*
 * Holds the status, result and memo of a payment call, either read from the returned map or set
 * directly.
 */
package com.zalvitro.pi.model.alipay;

import java.util.Map;

import lombok.Data;

/**
 * 支付结果：resultStatus（"9000" 为成功）、result、memo
 */
@Data
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * 由支付宝返回的结果键值构造
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * This constructor leaves result null.
     */
    public PayResult(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }
}
