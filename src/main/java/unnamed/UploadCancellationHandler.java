/*
 * Gives the Qiniu upload library's CancellationHandler a local type name, adding no members of its
 * own.
 */
package unnamed;

import com.qiniu.android.http.CancellationHandler;

public interface UploadCancellationHandler extends CancellationHandler {
}
