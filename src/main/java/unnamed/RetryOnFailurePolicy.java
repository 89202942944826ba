/*
 * Decides whether an upload should be retried, judging only by the response status.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class RetryOnFailurePolicy implements RetryStrategy {
    final UploadContext uploadTask;

    RetryOnFailurePolicy(UploadContext uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public boolean shouldRetry(ResponseInfo responseInfo, JSONObject jSONObject) {
        // Any response that is not OK returns true; the JSON body plays no part.
        return !responseInfo.isOK();
    }
}
