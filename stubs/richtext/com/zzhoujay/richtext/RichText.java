// Stand-in for com.zzhoujay.richtext.RichText: HTML into a TextView with android.text.Html, images through Glide, clickable links.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    /** Images kept by source for CacheType.layout/all, up to an eighth of the heap. */
    static final LruCache<String, Bitmap> BITMAPS = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** Renderings still loading images, by the tag (the TextView's context) they were started under. */
    static final Map<Object, List<RichTextConfig>> RUNNING = new HashMap<>();

    public static RichTextConfig fromHtml(String html) {
        return new RichTextConfig(html);
    }

    /** Prepares the cache folder under the app's cache directory. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            android.util.Log.w("RichText", "cannot create " + dir);
        }
    }

    /** Stops the image loads started under {@code tag} and drops them. */
    public static void clear(Object tag) {
        List<RichTextConfig> configs;
        synchronized (RUNNING) {
            configs = RUNNING.remove(tag);
        }
        if (configs != null) {
            for (RichTextConfig config : new ArrayList<>(configs)) {
                config.cancel();
            }
        }
    }
}
