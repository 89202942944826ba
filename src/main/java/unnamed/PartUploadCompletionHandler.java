/*
 * Finishes one part's upload by releasing its task, recording the outcome on the shared part state
 * and then notifying the callback. A part counts as done only when the response is OK and its JSON
 * carries both etag and md5; the manager then saves upload info and reports progress. Otherwise
 * the part is marked neither completed nor aborted.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload completion handler
 */

class PartUploadCompletionHandler implements UploadTask.UploadCallback {

    final UploadManager2 manager;
    final UploadPart state;
    final UploadTask task;
    final CompletionHub.Callback callback;


    PartUploadCompletionHandler(UploadManager2 manager, UploadPart state, UploadTask task, CompletionHub.Callback callback) {
        this.manager = manager;
        this.state = state;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void complete(ResponseInfo rInfo, UploadResponse errmsg, JSONObject response) {
        // Drops the part's byte buffer whether or not the upload succeeded.
        this.state.bytes = null;
        this.manager.releaseTask(this.task);

        String etag = null;
        String md5 = null;
        // A missing key throws and leaves the later value null, so etag can be set while md5 stays
        // null; that case fails the check below.
        try {
            if (response != null) {
                etag = response.getString("etag");
                md5 = response.getString("md5");
            }
        } catch (JSONException e) {
            // ignored
        }

        // rInfo is dereferenced here, so it must not be null.
        if (rInfo.isOK() && etag != null && md5 != null) {
            this.state.progress = 1.0;
            this.state.etag = etag;
            this.state.aborted = false;
            this.state.completed = true;
            // Upload info is saved before progress is reported.
            this.manager.saveUploadInfo();
            this.manager.notifyProgress();
        } else {
            this.state.aborted = false;
            this.state.completed = false;
        }
        // Runs on both paths, always passing false as the first argument.
        this.callback.complete(false, rInfo, errmsg, response);
    }
}
