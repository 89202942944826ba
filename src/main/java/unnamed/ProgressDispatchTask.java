/*
 * Runnable that delivers a single progress value for one upload job to that job's listener.
 */
package unnamed;

/**
 * 回调进度信息
 */
class ProgressDispatchTask implements Runnable {
    final UploadJob job;
    final double progress;

    ProgressDispatchTask(UploadJob job, double progress) {
        this.job = job;
        this.progress = progress;
    }

    @Override
    public void run() {
        UploadOptions options = job.options;
        // Either a null options object or a missing listener makes the task silently do nothing.
        if (options != null && options.progressListener != null) {
            options.progressListener.progress(job.key, progress);
        }
    }
}
