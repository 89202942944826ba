/*
 * Image span that fits its drawable to the text line and centers it vertically. getSize runs
 * during layout: it stores the original bounds once, optionally rescales the drawable to the
 * line's ascent-plus-descent height, and rewrites the metrics. draw then centers the image using
 * the bounds that getSize left.
 */
package com.zalvitro.pi.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片在文字行内垂直居中，可按字体高度等比缩放的 ImageSpan
 */
public class ScaledImageSpan extends ImageSpan {

    private boolean aequilate = true;
    /**
     * Base size, saved once so each rescale starts from the original and not from an earlier
     * truncated result.
     */
    private Rect bounds = new Rect();

    private int imagePadding;

    public ScaledImageSpan(Drawable b) {
        super(b);
        // A drawable draws into its bounds, so they start at the intrinsic size, which getSize
        // then records as the base.
        b.setBounds(0,0,b.getIntrinsicWidth(),b.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Text center minus half the image: y 100, ascent -40, descent 10 and a 30 px image give
        // 85 - 15 = 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.translate(x, transY); //绘制偏移
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (bounds.isEmpty()) {
            //以最初的bounds为准，
            bounds.set(d.getBounds());
        }
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            if(aequilate){
                // Text 50 px high and a 100x200 base give ratio 0.25 and bounds 25x50.
                float ratio = (float)(Math.abs(fm.ascent)+Math.abs(fm.descent))/bounds.height();
                d.setBounds(0,0,(int)(bounds.width()*ratio),(int)(bounds.height()*ratio));
                rect = d.getBounds();
            }

            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 2 ;
            int halfDrHeight = drHeight / 2;
            //居中对齐，字体高度，图片高度
            fm.ascent = fm.top = -(halfDrHeight + (centerY/2));
            fm.descent = fm.bottom = halfDrHeight - (centerY/2);
        }
        // Left is 0, so right is the image width, and the padding adds space after it.
        return rect.right + imagePadding;
    }

    /**
     * 显示状态
     * false 原尺寸
     * true 按字体高度等比例缩放
     */
    public ScaledImageSpan setAequilate(boolean aequilate) {
        this.aequilate = aequilate;
        return this;
    }

    /**
     * 图片右侧追加的间距，计入 Span 宽度
     */
    public ScaledImageSpan setImagePdding(int imagePadding) {
        this.imagePadding = imagePadding;
        return this;
    }
}
