/*
 * Supplies an upload cancellation check, tied to UploadOptions, that never reports cancellation:
 * isCancelled always returns false.
 */
package unnamed;

import com.qiniu.android.storage.UploadOptions;

class CancelCheck implements UploadCancellationHandler {
    final UploadOptions owner;

    CancelCheck(UploadOptions owner) {
        this.owner = owner;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
