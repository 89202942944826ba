/*
 * Retry rule for an upload chunk, based on the parsed JSON response.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重试策略
 */
class UploadRetryChecker implements RetryPolicy {
    final UploadTask owner;
    final String expectedCrc32;

    UploadRetryChecker(UploadTask owner, String expectedCrc32) {
        this.owner = owner;
        this.expectedCrc32 = expectedCrc32;
    }

    @Override
    public boolean shouldRetry(ResponseInfo info, JSONObject response) {
        // 没有返回信息时重试
        if (response == null) {
            return true;
        }
        String ctx = null;
        String crc32 = null;
        // A missing key or a wrong type throws JSONException, which leaves ctx or crc32 null and
        // so forces a retry.
        try {
            ctx = response.getString("ctx");
            crc32 = String.valueOf(response.getLong("crc32"));
        } catch (JSONException ignored) {
        }
        // A retry is skipped only when the request succeeded and a ctx is present and the response
        // crc32, written as a decimal string, equals expectedCrc32; for example, a crc32 of 123
        // matches only "123".
        return !(info.isOK() && ctx != null && crc32 != null && expectedCrc32.equals(crc32));
    }
}
