// Stand-in for com.yudo.imagebroswer.ImageViewer: the same viewer as ImageBrowser under its other name.
package com.yudo.imagebroswer;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public class ImageViewer {

    public static ImageViewerPopupView asImageViewer(Context context, ImageView srcView, int position, List<Object> urls,
                                                     ImageViewerPopupView.OnSrcViewUpdateListener listener) {
        return ImageBrowser.asImageViewer(context, srcView, position, urls, listener);
    }
}
