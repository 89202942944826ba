/*
 * Holds three sizes for an image view: the view's inner area without padding, the drawable's
 * intrinsic size and the image's original size. measure fills them from the view, reset zeroes
 * them, and hasEmptySize reports whether any of them is still empty. Callers can use that check to
 * tell whether a measurement has succeeded.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageSizeHolder {


    /**
     * 视图大小
     */

    public Size viewSize;


    /**
     * 原始大小
     */

    public Size originSize;

    /**
     * Drawable大小
     */

    public Size drawableSize;


    public ImageSizeHolder() {
        viewSize = new Size();
        originSize = new Size();
        drawableSize = new Size();
    }

    /**
     * 测量
     *
     * @param imageView 图像视图
     */
    void measure(ImageView imageView) {
        int w = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int h = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();

        // Any zero dimension, such as in a view not yet laid out, returns early and leaves all
        // three sizes as they were.
        if (w == 0 || h == 0) {
            return;
        }
        Drawable drawable = net.mikaelzero.mojito.view.sketch.core.util.j.getLastDrawable(imageView.getDrawable());
        if (drawable == null) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();

        if (dw == 0 || dh == 0) {
            return;
        }
        viewSize.set(w, h);
        drawableSize.set(dw, dh);

        // The original size comes from the drawable when it reports one and is not a placeholder.
        // Otherwise it equals the intrinsic size.
        if (drawable instanceof OriginSizeDrawable && !(drawable instanceof PlaceholderDrawable)) {
            OriginSizeDrawable drawable1 = (OriginSizeDrawable) drawable;
            originSize.set(drawable1.getOriginWidth(), drawable1.getOriginHeight());
        } else {
            originSize.set(dw, dh);
        }
    }

    boolean hasEmptySize() {
        return viewSize.isEmpty() || originSize.isEmpty() || drawableSize.isEmpty();
    }

    void reset() {
        viewSize.set(0, 0);
        originSize.set(0, 0);
        drawableSize.set(0, 0);
    }
}
