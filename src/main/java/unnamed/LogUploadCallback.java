/*
 * Finishes a log upload. On success it stamps the last upload time and takes a client id from the
 * response headers the first time one is offered. It then deletes the temporary log file. Whatever
 * the outcome, it clears the uploading flag and releases transaction resources.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class LogUploadCallback implements UploadContext.UploadCallback {
    final LogUploader uploader;

    LogUploadCallback(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void complete(ResponseInfo responseInfo, ResponseData responseData, JSONObject jSONObject) {
        if (responseInfo.isOK()) {
            uploader.lastUploadTime = new Date().getTime();
            if (uploader.clientId == null) {
                Map<String, String> headers = responseInfo.j;
                if (headers != null && headers.get("x-log-client-id") != null) {
                    uploader.clientId = responseInfo.j.get("x-log-client-id");
                }
            }
            uploader.cleanTempLogFile();
        }
        // This runs on failure too, so a failed upload does not leave the uploader marked as
        // uploading.
        uploader.uploading = false;
        uploader.destroyTransactionResource();
    }
}
