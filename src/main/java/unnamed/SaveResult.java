package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Result of a save operation.
 */
public abstract class SaveResult {
    /**
     * The package-private constructor limits subclasses to this package, and create is the public
     * way in.
     */
    SaveResult() {}

    /**
     * Creates a SaveResult.
     */
    public static SaveResult create(Uri uri) {
        return new SaveResultImpl(uri);
    }

    /**
     * Returns the saved uri.
     */
    @Nullable
    public abstract Uri getSavedUri();
}
