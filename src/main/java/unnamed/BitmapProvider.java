/*
 * Source of a bitmap that may be null when none is available.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {
  @Nullable
  Bitmap getBitmap();
}
