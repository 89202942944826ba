/*
 * Draws one dot, or the trace line, on the canvas that GestureLockView passes in. Stroke widths
 * scale with the dot radius, and the error flag picks the colour. The three Paint objects are
 * reused across calls, so each draw method sets colour and width before it draws.
 */
package com.zalvitro.pi.views.yudogesture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws the dots and the trace of a GestureLockView: grey rings at rest, orange rings with a
 * filled centre once touched, red ones for a wrong pattern, and the connecting line in the same
 * colour.
 */
public class GesturePainter {

    private int normalColor = Color.parseColor("#C8CCD2");
    private int selectedColor = Color.parseColor("#FF8300");
    private int errorColor = Color.parseColor("#F5222D");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GesturePainter() {
        ringPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    void drawNormal(Canvas canvas, float cx, float cy, float radius) {
        ringPaint.setColor(normalColor);
        // Widths grow with the radius, plus one pixel so that tiny dots still get a visible ring;
        // e.g. radius 60 gives 3.6 + 1 = 4.6 pixels here.
        ringPaint.setStrokeWidth(radius * 0.06f + 1);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        dotPaint.setColor(normalColor);
        canvas.drawCircle(cx, cy, radius * 0.18f, dotPaint);
    }

    void drawSelected(Canvas canvas, float cx, float cy, float radius, boolean error) {
        int color = error ? errorColor : selectedColor;
        ringPaint.setColor(color);
        ringPaint.setStrokeWidth(radius * 0.08f + 1);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        dotPaint.setColor(color);
        // First a faint fill over the whole circle, then full alpha again for the solid centre of
        // 0.3 radius. setColor resets the alpha from the colour, so the alpha must be set after
        // it.
        dotPaint.setAlpha(40);
        canvas.drawCircle(cx, cy, radius, dotPaint);
        dotPaint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * 0.3f, dotPaint);
    }

    void drawLine(Canvas canvas, Path path, float radius, boolean error) {
        linePaint.setColor(error ? errorColor : selectedColor);
        linePaint.setStrokeWidth(radius * 0.1f + 1);
        canvas.drawPath(path, linePaint);
    }
}
