/*
 * Adapts an UploadRequest completion callback to UploadTask: each complete call is passed,
 * together with the UploadCallback captured at construction, to the owning task's completeAction.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class CompletionForwarder2 implements UploadRequest.UploadCompletionListener {
    final UploadTask outer;
    final UploadTask.UploadCallback action;

    CompletionForwarder2(UploadTask outer, UploadTask.UploadCallback action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public void complete(ResponseInfo responseInfo, UploadResponse uploadResitResponse, JSONObject jsonData) {
        this.outer.completeAction(responseInfo, uploadResitResponse, jsonData, this.action);
    }
}
