/*
 * Completion callback that records the response on the upload task, then finishes on success or on
 * a failure that is not to be retried.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.AsyncRun;

import org.json.JSONObject;

class UploadCompletionHandler5 implements UploadTask.UploadCallback {
    final UploadTask3 uploadTask;

    UploadCompletionHandler5(UploadTask3 uploadTask3) {
        this.uploadTask = uploadTask3;
    }

    @Override
    public void complete(ResponseInfo responseInfo, UploadResponse responseFrom, JSONObject response) {
        uploadTask.updateResponse(responseFrom);
        if (responseInfo.isOK()) {
            // On success a MainThreadCallback is posted to the main thread before finish is
            // called.
            AsyncRun.runInMain(new MainThreadCallback(this));
            uploadTask.finish(responseInfo, response);
            return;
        }
        // When shouldRetry returns true, nothing is finished here.
        if (!uploadTask.shouldRetry(responseInfo)) {
            uploadTask.finish(responseInfo, response);
        }
    }
}
