package unnamed;

/**
 * Logs each progress value. For example, 0.5 is written as "0.5".
 */
class ProgressLogger implements ProgressListener {
    final UploadOptions options;

    ProgressLogger(UploadOptions options) {
        this.options = options;
    }

    @Override
    public void progress(String key, double percent) {
        com.qiniu.android.utils.h.d("" + percent);
    }
}
