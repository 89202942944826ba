/*
 * Contract for an image loader that fills an ImageView from a Uri, at full size or as a thumbnail,
 * for both still and animated images. Full loads take resource ids for placeholder and error
 * images, while thumbnail loads take a target width and a placeholder Drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 圖片加載器協議
 */
public interface ImageEngine {

    /**
     * 加載圖片
     */
    void loadImage(
            Context context,
            int placeholderId,
            int errorId,
            ImageView imageView,
            Uri uri);

    /**
     * 加載圖片縮略圖
     */
    void loadThumbnail(
            Context context,
            int width,
            Drawable placeholder,
            ImageView imageView,
            Uri uri);

    /**
     * 加載動圖
     */
    void loadGifImage(
            Context context,
            int placeholderId,
            int errorId,
            ImageView imageView,
            Uri uri);

    /**
     * 加載動圖縮略圖
     */
    void loadGifThumbnail(
            Context context,
            int width,
            Drawable placeholder,
            ImageView imageView,
            Uri uri);

    /**
     * Lets callers ask whether this engine supports animated GIFs.
     */
    boolean supportAnimatedGif();

}
