/*
 * Called when one upload finishes; it first tells the manager the task is complete and then passes
 * the response on to the caller's callback.
 */
package unnamed;

import org.json.JSONObject;

class UploadCompletionHandler3 implements UploadTask.UploadCallback {

    final UploadManager2 uploadManager;
    final UploadTask task;
    final CompletionHub.Callback2 callback;

    UploadCompletionHandler3(UploadManager2 uploadManager, UploadTask task, CompletionHub.Callback2 callback) {
        this.uploadManager = uploadManager;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void complete(com.qiniu.android.http.ResponseInfo responseInfo, UploadResponse response, JSONObject json) {
        // The manager is updated before the callback runs, so the callback sees the task already
        // finished.
        uploadManager.onTaskComplete(task);
        callback.complete(responseInfo, response, json);
    }
}
