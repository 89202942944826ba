/*
 * Adapts UploadHandler's completion listener to an UploadTask.UploadCallback, passing the response
 * info, the parsed UploadResponse and the raw JSON through unchanged and in the same order.
 */
package unnamed;

import org.json.JSONObject;

// Forwards an upload completion to the task's callback.
class UploadCompletionAdapter implements UploadHandler.UploadCompletionListener {

    final UploadTask task;
    final UploadTask.UploadCallback callback;

    UploadCompletionAdapter(UploadTask task, UploadTask.UploadCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void complete(com.qiniu.android.http.ResponseInfo info, UploadResponse response, JSONObject _resp) {
        this.callback.complete(info, response, _resp);
    }
}
