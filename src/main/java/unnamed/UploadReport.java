/*
 * Turns upload responses into report labels and gathers report key-value pairs that serialize to a
 * JSON string. qualityResult checks success first, then client-side status codes, then a few local
 * negative codes. Anything it does not match falls through to requestReportErrorType, which
 * returns null for success and "unknown_error" for unlisted codes.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

public class UploadReport {
    /**
     * setReport keeps null keys and values out. HashMap ordering means the JSON key order is
     * unspecified.
     */
    private HashMap<String,Object> reports = new HashMap<String,Object>();

    /**
     * Examples: 200 gives "ok", 404 and 573 give "bad_request", and 502 matches nothing here, so
     * it falls through and yields "response_error".
     */
    public static String qualityResult(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return "unknown_error";
        }
        String qualityResult = null;
        // These bounds make the success range 200 through 299 inclusive.
        if (responseInfo.statusCode > 199 && responseInfo.statusCode < 300) {
            // 2xx 上传成功
            qualityResult = "ok";
        } else if (responseInfo.statusCode > 399 && (responseInfo.statusCode < 500 || responseInfo.statusCode == 573 || responseInfo.statusCode == 579 || responseInfo.statusCode == 608 || responseInfo.statusCode == 612 || responseInfo.statusCode == 614 || responseInfo.statusCode == 630 || responseInfo.statusCode == 631 || responseInfo.statusCode == 701)) {
            // 4xx 和部分5xx认为一般是客户端引起的错误
            qualityResult = "bad_request";
        } else if (responseInfo.statusCode == -6) {
            qualityResult = "zero_size_file";
        } else if (responseInfo.statusCode == -3) {
            qualityResult = "invalid_file";
        } else if (responseInfo.statusCode == -5 || responseInfo.statusCode == -4) {
            qualityResult = "invalid_args";
        }
        // Null here means no branch above matched.
        if (qualityResult != null) {
            return qualityResult;
        }
        // For example, -1001 becomes "timeout", and an unlisted code such as -9 becomes
        // "unknown_error".
        qualityResult = requestReportErrorType(responseInfo);

        return qualityResult;
    }

    public static String requestReportErrorType(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return "unknown_error";
        }
        String requestErrorType = "unknown_error";
        // A 2xx status skips this block and returns null, meaning there is no error type.
        if (!(responseInfo.statusCode > 199 && responseInfo.statusCode < 300)) {
            // 4xx 和 5xx 认为上传异常
            if (responseInfo.statusCode > 299) {
                // Any code of 300 or more lands here, so only codes below 200 reach the specific
                // checks that follow, including 100.
                requestErrorType = "response_error";
            } else if (responseInfo.statusCode == -1) {
                requestErrorType = "network_error";
            } else if (responseInfo.statusCode == -1001) {
                requestErrorType = "timeout";
            } else if (responseInfo.statusCode == -1003) {
                requestErrorType = "unknown_host";
            } else if (responseInfo.statusCode == -1004) {
                requestErrorType = "cannot_connect_to_host";
            } else if (responseInfo.statusCode == -1005) {
                requestErrorType = "transmission_error";
            } else if (responseInfo.statusCode == -1200) {
                requestErrorType = "ssl_error";
            } else if (responseInfo.statusCode == -1015) {
                requestErrorType = "parse_error";
            } else if (responseInfo.statusCode == -8) {
                requestErrorType = "malicious_response";
            } else if (responseInfo.statusCode == -2) {
                requestErrorType = "user_canceled";
            } else if (responseInfo.statusCode == -7) {
                requestErrorType = "local_io_error";
            } else if (responseInfo.statusCode == 100) {
                requestErrorType = "protocol_error";
            } else if (responseInfo.statusCode == -1009) {
                requestErrorType = "network_slow";
            }
        } else {
            requestErrorType = null;
        }

        return requestErrorType;
    }

    /**
     * Returns the code as decimal text, for example -1001 becomes "-1001". A null response gives
     * null rather than a string.
     */
    public static String requestReportStatusCode(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return null;
        }

        return responseInfo.statusCode + "";
    }

    public void removeReportValue(String key) {
        if (key == null) {
            // A null key is ignored instead of being passed to the map.
            return;
        }
        reports.remove(key);
    }

    public void setReport(Object value, String key) {
        if (key == null || value == null) {
            // A null key or value is ignored, so passing null cannot clear an entry;
            // removeReportValue does that. A repeated key overwrites the earlier value.
            return;
        }
        reports.put(key, value);
    }

    public String toJson() {
        if (reports == null || reports.size() == 0) {
            // An empty report returns "{}" directly without building a JSONObject.
            return "{}";
        }
        // JSONObject reads the map's entries, and values are rendered by org.json's own conversion
        // rules.
        JSONObject jsonObject = new JSONObject(reports);
        return jsonObject.toString();
    }
}
