/*
 * Turns raw touch events on a zoomable image into gestures: handleTouchEvent feeds a
 * GestureDetector that calls back into this same object. A double tap steps the controller through
 * its list of zoom scales. A long press or a confirmed single tap goes first to a listener
 * registered on the controller and otherwise to the image view's own click listeners.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import net.mikaelzero.mojito.view.sketch.core.util.SketchUtils;
import net.mikaelzero.mojito.view.sketch.core.viewfun.FunctionCallbackView;

class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    private GestureDetector gestureDetector;
    private ImageZoomController controller;

    ImageGestureListener(Context context, ImageZoomController controller) {
        this.controller = controller;
        this.gestureDetector = new GestureDetector(context, this);
    }

    boolean handleTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event keeps the detector receiving the rest of the gesture,
        // so taps and long presses can be recognized.
        return true;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            float pre = controller.getZoomScale();
            float fixScale = SketchUtils.formatFloat(pre, 2);
            //loop to next zoomScale
            float scale = -1;
            float[] zoomScales = controller.getZoomScales().getZoomScales();
            int count = zoomScales.length;

            // The first entry is the default, and the loop then takes the first later entry above
            // the current scale, with both values compared after formatFloat with 2. With scales
            // {1, 2, 4} and a current scale of 2 it picks 4; at 4 nothing is larger, so it wraps
            // back to 1.
            for (int index = 0; index < count; ++index) {
                float s = zoomScales[index];
                if (scale == -1) {
                    scale = s;
                } else {
                    if (fixScale < SketchUtils.formatFloat(s, 2)) {
                        scale = s;
                        break;
                    }
                }
            }
            controller.zoom(scale, true);
        } catch (ArrayIndexOutOfBoundsException ignore) {
        }

        return true;
    }


    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        ImageView imageView = controller.getImageView();
        ImageZoomController.LongPressListener listener = this.controller.getLongPressListener();
        // A listener on the controller takes precedence, and the view's own long-click listener
        // runs only when none is set and the view is long-clickable.
        if (listener != null) {
            listener.onViewLongPress(imageView, e.getX(), e.getY());
        } else if(imageView instanceof FunctionCallbackView){
            FunctionCallbackView preciseImageView = (FunctionCallbackView) imageView;
            View.OnLongClickListener longClickListener = preciseImageView.getOnLongClickListener();
            if (longClickListener != null && preciseImageView.isLongClickable()) {
                longClickListener.onLongClick(imageView);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ImageView imageView = this.controller.getImageView();
        ImageZoomController.TapListener listener = this.controller.getTapListener();
        if (listener != null) {
            listener.onViewTap(imageView, e.getX(), e.getY());
            return true;
        } else {
            if (imageView instanceof FunctionCallbackView) {
                FunctionCallbackView preciseImageView = (FunctionCallbackView) imageView;
                View.OnClickListener onClickListener = preciseImageView.getOnClickListener();
                if (onClickListener != null && preciseImageView.isClickable()) {
                    onClickListener.onClick(imageView);
                    return true;
                }
            }
            // Returning false leaves the tap unconsumed when neither the controller nor the view
            // handled it.
            return false;
        }
    }
}
