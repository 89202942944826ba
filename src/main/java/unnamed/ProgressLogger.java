/*
 * Progress handler that writes each reported upload percentage, as plain text, to the debug log
 * under a fixed tag.
 */
package unnamed;

import com.qiniu.android.storage.UploadOptions;

class ProgressLogger implements com.qiniu.android.storage.UpProgressHandler {
    final UploadOptions options;

    ProgressLogger(UploadOptions options) {
        this.options = options;
    }

    @Override
    public void progress(String key, double percent) {
        android.util.Log.d("Qiniu.UploadProgress", "" + percent);
    }
}
