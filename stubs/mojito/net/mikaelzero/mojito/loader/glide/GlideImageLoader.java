// Stand-in for net.mikaelzero.mojito.loader.glide.GlideImageLoader: the image viewer loads its images through Glide.
package net.mikaelzero.mojito.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader();
    }

    /** Shows {@code placeholder} until the image is in, the {@code errorResId} drawable if it fails. */
    public void load(ImageView view, String url, Drawable placeholder, int errorResId) {
        Glide.with(view).load(url).placeholder(placeholder).error(errorResId).into(view);
    }
}
