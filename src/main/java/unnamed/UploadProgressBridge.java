/*
 * Passes byte progress for one upload part to the shared runner as a fraction and asks the runner
 * to refresh its overall progress.
 */
package unnamed;

class UploadProgressBridge implements ProgressListener {

    UploadProgressBridge(TaskRunner owner, UploadPart part) {
        this.owner = owner;
        this.part = part;
    }
    
    final TaskRunner owner;
    final UploadPart part;

    @Override
    public void progress(long current, long total) {
        // Casting to double avoids integer division: 50 of 200 gives 0.25. A total of 0 gives NaN,
        // or Infinity when current is non-zero.
        part.progress = (double) current / total;
        owner.notifyProgressChanged();
    }
}
