/*
 * Contract for an upload request that can be cancelled. It reports bytes written against the total
 * through ProgressHandler, and the outcome, response and JSON data through CompletionHandler.
 */
package unnamed;

import org.json.JSONObject;

public interface UploadRequest {
    void request(HttpRequest request, boolean isTencentCloudBypass, com.qiniu.android.http.c client, UploadRequest.ProgressHandler progressHandler, UploadRequest.CompletionHandler completionHandler);

    void cancel();

    interface CompletionHandler {
        void complete(com.qiniu.android.http.ResponseInfo info, UploadResponse2 tResponse, JSONObject jsonData);
    }

    interface ProgressHandler {
        void progress(long bytesWritten, long totalSize);
    }
}
