// Stand-in for com.yudo.imagebroswer.bigimageviewer.view.BigImageView: a view showing one image (path, URL, Uri, File or resource) through Glide.
package com.yudo.imagebroswer.bigimageviewer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BigImageView extends FrameLayout {

    private final ImageView imageView;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Shows {@code thumbnail} (may be null) until the image has loaded. */
    public void showImage(Object source, Drawable thumbnail) {
        Glide.with(this).load(source).placeholder(thumbnail).into(imageView);
    }
}
