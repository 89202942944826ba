/*
 * Acts as an upload-completion listener that passes each result to its owning UploadTask, along
 * with the callback it was built with.
 */
package unnamed;

import org.json.JSONObject;

class CompleteActionForwarder implements UploadRequest.UploadCompletionListener {
    final UploadTask owner;
    final UploadTask.UploadCallback listener;

    CompleteActionForwarder(UploadTask owner, UploadTask.UploadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void complete(com.qiniu.android.http.ResponseInfo info, UploadResponse response, JSONObject rawData) {
        // Hands over the response info, parsed response and raw JSON unchanged.
        owner.completeAction(info, response, rawData, listener);
    }
}
