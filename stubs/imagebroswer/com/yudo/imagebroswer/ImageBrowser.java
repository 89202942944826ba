// Stand-in for com.yudo.imagebroswer.ImageBrowser: entry point of the full-screen image viewer.
package com.yudo.imagebroswer;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public class ImageBrowser {

    /** A viewer over {@code urls} starting at {@code position}; call show() on it. */
    public static ImageViewerPopupView asImageViewer(Context context, ImageView srcView, int position, List<Object> urls,
                                                     ImageViewerPopupView.OnSrcViewUpdateListener listener) {
        return new ImageViewerPopupView(context, srcView, position, urls, listener);
    }
}
