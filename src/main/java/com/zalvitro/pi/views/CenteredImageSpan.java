/*
 * Measures and draws an image span so the image is centred on the middle of the text instead of
 * resting on the baseline, and grows the line evenly above and below when the image is taller than
 * the text.
 */
package com.zalvitro.pi.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan drawn at its own bounds, centred on the middle of the text line (the address list's
 * "default" tag).
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textHeight = textFm.descent - textFm.ascent;
            // Lines grow only when the image is taller than the text.
            int extra = Math.max(0, height - textHeight) / 2;
            // Example: text ascent -30 and descent 10 (height 40) with a 60-pixel image give extra
            // 10, so the line runs from -40 to 20.
            fm.ascent = textFm.ascent - extra;
            fm.descent = textFm.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so this is the point midway between ascent and descent; the image's
        // top is then placed half its height above it.
        int centerY = y + (fm.descent + fm.ascent) / 2;
        int transY = centerY - drawable.getBounds().height() / 2;
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
