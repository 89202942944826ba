/*
 * Draws a pill-shaped bar split into a coloured left part and a coloured right part, each with a
 * centred label. When supported is true, the split follows the leftNum/rightNum values from
 * setNum, the labels show percentages, and a white slanted strip separates the parts. Otherwise
 * the bar is split into thirds with a scaled slash bitmap in the middle and the leftText/rightText
 * labels, and taps on the outer thirds go to OnSelectListener. setSupported does not redraw, so
 * the change shows on the next invalidation, such as one from setNum or setText. One Path is
 * reused for every shape and is reset after each one is drawn.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.utils.ScreenUtils3;

public class PkProgressView extends View {
    private Paint paint;
    private Path path;
    private int leftNum = 20;
    private int rightNum = 90;
    /**
     * Horizontal half-offset of the slanted divider: its top edge sits dividerGap right of the
     * split point and its bottom edge dividerGap left of it.
     */
    private int dividerGap = ScreenUtils3.dp2px(5);
    private int textColor = 0xffffffff;
    private int textSize = SpanUtil.sp2px(14);
    private String leftColor = "#FF8300";
    private String rightColor = "#3B3D42";
    private Rect textBounds;
    private String tag = "PkProgressView";
    private float leftLength;
    private float rightLength;
    private String leftText = "会";
    private String rightText = "不会";

    private boolean supported;
    private Bitmap icon;

    /**
     * Set only in the unsupported branch of onDraw, to a third of the width.
     */
    private float dividerWidth;
    private int iconWidth = ScreenUtils3.dp2px(35);
    private int iconHeight = ScreenUtils3.dp2px(19);
    private PkProgressView.OnSelectListener listener;

    public PkProgressView(Context context) {
        super(context);
        init();
    }

    public PkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PkProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PkProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5f);
        path = new Path();
        textBounds = new Rect();

        // Decodes the bitmap once and keeps only the copy scaled to iconWidth x iconHeight.
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pk_slash);
        icon = Bitmap.createScaledBitmap(icon, iconWidth, iconHeight, false);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (supported) {
            // Caps are drawn in a height x height square, and both lengths add the full height, so
            // leftLength + rightLength always equals the width. For example, with width 300,
            // height 30 and values 20/80: leftLength = 0.2*240+30 = 78 and rightLength =
            // 30+0.8*240 = 222.
            float radius = getHeight();

            // When both values are zero, the proportional formula would divide by zero, so the bar
            // is split in half instead.
            if (leftNum == 0 && rightNum == 0) {
                leftLength = getWidth() / 2;
                rightLength = getWidth() / 2;
            } else {
                // Split the width between the rounded ends proportionally to the two values
                leftLength = (leftNum / (float) (leftNum + rightNum)) * (getWidth() - 2 * radius) + radius;
                rightLength = radius + (rightNum / (float) (leftNum + rightNum)) * (getWidth() - 2 * radius);
                Log.d(tag, "leftLength=" + leftLength + " rightLength=" + rightLength + " leftNum=" + leftNum + " rightNum=" + rightNum + " getWidth=" + getWidth() + " getHeight=" + getHeight());
            }
        } else {

            leftLength = getWidth() / 2;
            rightLength = getWidth() / 2;
            // Width 300 gives halves of 150 and dividerWidth 100, so the left part ends near x=100
            // and the middle third is left for the icon.
            dividerWidth = getWidth() / 3;
        }


        RectF leftRect = new RectF(0, 0, getHeight(), getHeight() - 0);
        path.moveTo(getHeight() / 2, getHeight() / 2);
        // The arc runs from 90° (bottom) through 180° to the top, which forms the left
        // semicircular cap. The next contour fills the body from the cap to the slanted edge.
        path.arcTo(leftRect, 90, 180);
        path.moveTo(getHeight() / 2, 0);
        if (supported) {
            path.lineTo(leftLength + dividerGap, 0);
            path.lineTo(leftLength - dividerGap, getHeight());
        } else {
            // Shifted left by dividerWidth/2, so the left part ends around one third of the width
            // instead of at the centre.
            path.lineTo(leftLength + dividerGap - dividerWidth / 2, 0);
            path.lineTo(leftLength - dividerGap - dividerWidth / 2, getHeight());
        }
        path.lineTo(getHeight() / 2, getHeight());
        paint.setColor(Color.parseColor(leftColor));
        canvas.drawPath(path, paint);
        paint.setShader(null);

        path.reset();
        if (supported == false) {
            // Drawn after the left fill, centred both ways in the unpainted middle section.
            canvas.drawBitmap(icon, getWidth() / 2 - (icon.getWidth() / 2), (getHeight() - icon.getHeight()) / 2, null);
        }


        if (supported) {
            // White slanted separator between the two parts
            path.moveTo((leftLength + dividerGap - 10), 0);
            path.lineTo((leftLength + dividerGap) + 10, 0);
            path.lineTo((leftLength - dividerGap) + 10, getHeight());
            path.lineTo((leftLength - dividerGap) - 10, getHeight());
            path.close();

            paint.setColor(0xffffffff);
            canvas.drawPath(path, paint);
            path.reset();
        }



        RectF rightRect = new RectF(getWidth() - getHeight(), 0, getWidth(), getHeight());
        path.moveTo(getWidth() - getHeight() / 2, getHeight() / 2);
        // The right cap runs from -90° (top) through 180° to the bottom.
        path.arcTo(rightRect, -90, 180);
        if (supported) {
            // Starts 10px right of the split, at the separator's right edge, so the white strip
            // stays visible between the colours.
            path.moveTo((leftLength + dividerGap) + 10, 0);
            path.lineTo(getWidth() - getHeight() / 2, 0);
            path.lineTo(getWidth() - getHeight() / 2, getHeight());
            path.lineTo((leftLength - dividerGap) + 10, getHeight());
        } else {
            // Starts dividerWidth/2 right of the centre, which leaves the middle third around the
            // icon unpainted.
            path.moveTo((leftLength + dividerGap) + dividerWidth / 2, 0);
            path.lineTo(getWidth() - getHeight() / 2, 0);
            path.lineTo(getWidth() - getHeight() / 2, getHeight());
            path.lineTo((leftLength - dividerGap) + dividerWidth / 2, getHeight());
        }

        paint.setColor(Color.parseColor(rightColor));
        canvas.drawPath(path, paint);
        path.reset();
        paint.setShader(null);

        // These locals shadow the fields, which are used only in the unsupported branch.
        String leftText;
        String rightText;
        if (supported) {
            leftText = leftNum + "%";
            rightText = rightNum + "%";
        } else {
            leftText = this.leftText;
            rightText = this.rightText;
        }

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getTextBounds(leftText, 0, leftText.length(), textBounds);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from the vertical centre to the baseline that centres the text's full
        // ascent-to-descent box on getHeight()/2.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        if (supported) {
            // Each label sits at the horizontal centre of its own part: leftLength/2 for the left
            // part and leftLength + rightLength/2 for the right part.
            canvas.drawText(leftText, leftLength / 2, (getHeight() / 2) + baseline, paint);
            canvas.drawText(rightText, leftLength + rightLength / 2, getHeight() / 2 + baseline, paint);
        } else {
            canvas.drawText(leftText, (leftLength + dividerGap - dividerWidth / 2) / 2, (getHeight() / 2) + baseline, paint);
            // (w/3)/2 + 2w/3 is the centre of the right third, 5/6 of the width.
            canvas.drawText(rightText, (getWidth() / 3) / 2 + ((getWidth() / 3) * 2), getHeight() / 2 + baseline, paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthResult;
        int heightResult;

        if (widthMode == MeasureSpec.EXACTLY) {
            widthResult = widthSize;
        } else {
            // In non-EXACTLY modes the size comes from the current getWidth()/getHeight() plus
            // padding. Before the first layout these are 0, so the result is padding only.
            widthResult = getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightResult = heightSize;
        } else {
            heightResult = getPaddingTop() + getHeight() + getPaddingBottom();
        }

        setMeasuredDimension(widthResult, heightResult);
    }

    public interface OnSelectListener {
        void onSelect(boolean left);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // Only the outer thirds respond, and the listener fires only when supported is false.
            // A tap in the middle third does nothing.
            if (x > 0 && x < getWidth() / 3) {
                Log.d("PkSelectView", "select left");
                if (listener != null && !supported) listener.onSelect(true);
            }
            if (x > (getWidth() / 3) * 2 && x < getWidth()) {
                Log.d("PkSelectView", "select right");
                if (listener != null && !supported) listener.onSelect(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what makes the view receive the later ACTION_UP that the
            // selection logic reads.
            return true;

        }
        return super.onTouchEvent(event);
    }

    public void setNum(int leftNum, int rightNum) {
        this.leftNum = leftNum;
        this.rightNum = rightNum;
        if (leftNum == 0 && rightNum == 0) {
        } else {
            // Unless both arguments are zero, the given rightNum is discarded and replaced by 100
            // - leftNum. For example, setNum(30, 5) stores 30/70.
            this.rightNum = 100 - this.leftNum;
        }
        postInvalidate();
    }

    public void setOnPKSelect(PkProgressView.OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not invalidate, so the new mode appears only after another redraw.
     */
    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setText(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
        postInvalidate();
    }
}
