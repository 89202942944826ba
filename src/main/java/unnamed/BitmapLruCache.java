/*
 * LRU cache of bitmaps keyed by string, weighing each entry by its pixel bytes.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapLruCache extends SizedLruCache<String, Bitmap> {
        final BitmapCache owner;

        BitmapLruCache(BitmapCache bitmapCache, int size) {
            super(size);
            owner = bitmapCache;
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            if (value == null) {
                return 0;
            }
            // For example, a 100×50 ARGB_8888 bitmap has 400 row bytes, and 400 × 50 = 20000.
            return value.getRowBytes() * value.getHeight();
        }

    }
