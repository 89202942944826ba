/*
 * Handles completion of an upload task. It tells the upload manager's uploader to destroy the
 * finished transaction, then packs the response info, block response and JSON body into a single
 * UploadFlow.Result for the waiting handler.
 */
package unnamed;

import org.json.JSONObject;

class UploadCompletionHandler implements UploadTask.UploadCallback {
    final UploadManager manager;
    final com.qiniu.android.utils.k.b listener;
    final UploadTask transaction;

    UploadCompletionHandler(UploadManager manager, UploadTask upRequestTransaction, com.qiniu.android.utils.k.b completeHandler) {
        this.manager = manager;
        this.transaction = upRequestTransaction;
        this.listener = completeHandler;
    }

    @Override
    public void complete(com.qiniu.android.http.ResponseInfo info, UploadResponse upBlockResponse, JSONObject jSONObject) {
        this.manager.uploader.destroyUploadRequestTransaction(this.transaction);
        // Wraps the three callback arguments into one object, because the handler's complete
        // method takes a single result.
        UploadFlow.Result result = new UploadFlow.Result();
        result.responseInfo = info;
        result.response = jSONObject;
        result.uploadResponse = upBlockResponse;
        this.listener.complete(result);
    }
}
