/*
 * Builds the order string and signature for an Alipay app payment request. buildOrderParamMap
 * fills a map with a fresh trade number. buildOrderParam joins that map as URL-encoded pairs in
 * map order. getSign joins the same map with sorted keys and raw values, passes the text to sign,
 * and returns the URL-encoded result as a separate "sign=" pair. isPaySuccess compares a returned
 * status with "9000".
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AlipayHelper {
    /**
     * Produces "key=value". With isEncode, the value is URL-encoded as UTF-8, so "a b" becomes
     * "a+b". If UTF-8 were reported unsupported, the raw value is used instead.
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * The loop appends every entry but the last with a trailing "&", and the last is appended
     * after it, so the string never ends in a separator. The order follows the map's iteration,
     * not sorted keys. An empty map throws IndexOutOfBoundsException at keys.get(-1).
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            String build = buildKeyValue(key, value, true);
            sb.append(build);
            sb.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        String tailBuild = buildKeyValue(tailKey, tailValue, true);
        sb.append(tailBuild);
        return sb.toString();
    }

    public static Map<String, String> buildOrderParamMap() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_ALIPAY_APP_ID");
        StringBuilder sb = new StringBuilder();
        // biz_content is a hand-built JSON object string, and only its out_trade_no part differs
        // between calls.
        sb.append("{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"0.01\",\"subject\":\"1\",\"body\":\"我是测试数据\",\"out_trade_no\":\"");
        sb.append(getOutTradeNo());
        sb.append("\"}");
        params.put("biz_content", sb.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", "2020-12-29 09:00:00");
        params.put("version", "1.0");
        return params;
    }

    private static String getOutTradeNo() {
        // A 10-character month-day-time stamp is joined with the decimal text of a random int,
        // which may carry a minus sign, and cut to its first 15 characters.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * The signed text differs from buildOrderParam's in two ways: keys are sorted and values are
     * not URL-encoded. For example, {b=2, a=1} is signed as "a=1&b=2".
     */
    public static String getSign(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            String build = buildKeyValue(key, value, false);
            sb.append(build);
            sb.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        sb.append(buildKeyValue(tailKey, tailValue, false));
        String sign = sign(sb.toString());
        try {
            // If this encoding fails, the result is "sign=" with an empty value.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            sign = "";
        }
        return "sign=" + sign;
    }

    /**
     * 检测支付结果
     */
    public static boolean isPaySuccess(String payResult){
        // TextUtils.equals treats null as unequal to "9000", so a null result counts as failure.
        return TextUtils.equals(payResult, "9000");
    }

    /**
     * The key text is decoded with Base642 into PKCS#8 bytes, and the UTF-8 bytes of content are
     * signed with SHA256withRSA. The signature is returned Base642-encoded; any exception is
     * printed and null is returned.
     */
    public static String sign(String content) {
        PKCS8EncodedKeySpec priPKCS8;
        String priKey = "YOUR_RSA2_PRIVATE_KEY";

        KeyFactory keyf;
        try {
            priPKCS8 = new PKCS8EncodedKeySpec(Base642.decode(priKey));
            keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey2 = keyf.generatePrivate(priPKCS8);

            Signature signature = Signature
                    .getInstance("SHA256WithRSA");

            signature.initSign(priKey2);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            return Base642.encode(signed);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
