/*
 * Turns the map from an Alipay auth call into three fields by splitting the result string on & and
 * then on the first = of each pair.
 */
package com.zalvitro.pi.model.alipay;

import android.text.TextUtils;

import java.util.Map;

import lombok.Getter;

/**
 * 支付宝授权结果：resultStatus（"9000" 为完成），以及从 result（"k=v&k=v"）中取出的 result_code、auth_code
 */
@Getter
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // The value is split at the first =, so auth_code=a=b gives a=b.
            int eq = pair.indexOf('=');
            // A pair with no = is skipped, and a later duplicate key overwrites the earlier value.
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // For example, "abc" in quotes becomes abc, while a lone quote is kept because the
            // length must be at least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }
}
