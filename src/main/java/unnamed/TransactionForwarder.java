/*
 * Adapts an upload task callback so that finishing a transaction does two things in order: the
 * task runner releases that transaction, and then the original completion handler receives the
 * same three results unchanged.
 */
package unnamed;

import org.json.JSONObject;

class TransactionForwarder implements UploadTask.UploadCallback {
    final TaskRunner manager;
    final UploadTask transaction;
    final RegionRequest.CompleteHandler listener;

    TransactionForwarder(TaskRunner taskRunner, UploadTask upRequestTransaction, RegionRequest.CompleteHandler completeHandler) {
        this.manager = taskRunner;
        this.transaction = upRequestTransaction;
        this.listener = completeHandler;
    }

    @Override
    public void complete(com.qiniu.android.http.ResponseInfo info, UploadResponse upBlockResponse, JSONObject jSONObject) {
        // The release runs before the handler, so it still takes place if the handler throws.
        this.manager.releaseTransaction(this.transaction);
        this.listener.complete(info, upBlockResponse, jSONObject);
    }
}
