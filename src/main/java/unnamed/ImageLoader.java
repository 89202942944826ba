/*
 * Declares an asynchronous image loading contract: a Uri is loaded into a file and the result is
 * reported through a callback, with cancel and prefetch operations.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {
    void cancel(int i);

    void cancelAll();

    void loadImage(int i, Uri uri, ImageLoadCallback imageLoadCallback);

    void prefetch(Uri uri);

    /**
     * Receives loading events, including cache hits and misses.
     */
    public interface ImageLoadCallback {
        void onCacheHit(int i, File file);

        void onCacheMiss(int i, File file);

        void onFail(Exception exc);

        void onFinish();

        void onProgress(int i);

        void onStart();

        void onSuccess(File file);
    }
}
