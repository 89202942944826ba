// Stand-in for net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory: makes the image view of each viewer page.
package net.mikaelzero.mojito.view.sketch;

import android.content.Context;
import android.widget.ImageView;

public class SketchImageLoadFactory {

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setAdjustViewBounds(false);
        return view;
    }
}
