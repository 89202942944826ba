/*
 * Decides whether an upload response needs a retry: it asks for one unless the response is OK and
 * the JSON body holds both etag and md5 strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseRetryPolicy implements RetryPolicy {

    final UploadTask owner;

    ResponseRetryPolicy(UploadTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldRetry(com.qiniu.android.http.ResponseInfo rsp, JSONObject response) {
        if (response == null) {
            return true;
        }
        String etag = null;
        String md5 = null;
        // If etag is missing, the exception skips the md5 read and both stay null, so the call
        // asks for a retry.
        try {
            etag = response.getString("etag");
            md5 = response.getString("md5");
        } catch (JSONException ignored) {
        }
        return !(rsp.isOK() && etag != null && md5 != null);
    }
}
