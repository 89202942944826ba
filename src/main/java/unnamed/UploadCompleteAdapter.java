/*
 * Passes each completion result, unchanged, to the wrapped UploadListener's complete method.
 */
package unnamed;

class UploadCompleteAdapter implements com.qiniu.android.utils.k.b<UploadResult> {
    final RequestClient.UploadListener recorder;

    UploadCompleteAdapter(RequestClient.UploadListener recorder) {
        this.recorder = recorder;
    }

    @Override
    public void complete(UploadResult response) {
        recorder.complete(response);
    }
}
