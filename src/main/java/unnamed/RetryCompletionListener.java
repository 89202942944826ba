/*
 * Continues an upload sequence: when one request completes without cancellation and with either no
 * response info or an OK one, the next upload starts with the same callback. A cancel or a failed
 * response ends the sequence through the callback.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class RetryCompletionListener implements UploadPerformer.RequestCompleteHandler {
    final UploadPerformer client;
    final UploadPerformer.CompleteHandler callback;

    RetryCompletionListener(UploadPerformer client, UploadPerformer.CompleteHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void complete(boolean cancel, ResponseInfo responseInfo, JSONObject response) {
        if (!cancel && (responseInfo == null || responseInfo.isOK())) {
            this.client.uploadNext(this.callback);
        } else {
            this.callback.complete();
        }
    }
}
