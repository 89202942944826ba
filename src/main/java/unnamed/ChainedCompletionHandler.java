/*
 * Wraps an upload completion callback so the finished task is first removed from its TaskRunner
 * and the result is then passed on unchanged.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class ChainedCompletionHandler implements UploadContext.UploadCallback {
    final TaskRunner session;
    final UploadContext uploadTask;
    final UploadJob.Callback2 next;

    ChainedCompletionHandler(TaskRunner session, UploadContext uploadTask, UploadJob.Callback2 next) {
        this.session = session;
        this.uploadTask = uploadTask;
        this.next = next;
    }

    @Override
    public void complete(ResponseInfo info, ResponseData response, JSONObject jsonObject) {
        // Removal comes first, so next already sees the runner without this task.
        session.removeTask(uploadTask);
        next.complete(info, response, jsonObject);
    }
}
