/*
 * Scratch-off view: a bitmap scaled to the view's size is drawn over the TextView's text, and
 * finger strokes are erased from it with a CLEAR-mode paint. Touch events build a smoothed Path. A
 * down event resets it, each move adds a quadratic segment, and an up event marks it finished.
 * onDraw draws the current path into the bitmap's own canvas and then draws the bitmap onto the
 * screen. init starts a thread running a RubberSampler built with this view. The fields without a
 * private modifier can be reached by that sampler and by the RubberHandler, which is built with
 * this view as well.
 */
package com.zalvitro.pi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalvitro.databinding.R;

// 橡皮擦层
@SuppressLint("AppCompatCustomView")
public class RubberView extends TextView {
    /**
     * Field initialisers run before init, so the thread started there always has this runnable.
     */
    private Runnable drawRunnable = new RubberSampler(this);

    /**
     * Value in pixels, copied into erasePaint in init; change it through setStrokeWidth so the
     * paint follows.
     */
    private int strokeWidth = 50; // 画笔的粗细
    int[] pixels;
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private Paint erasePaint;
    private Thread drawThread;
    /**
     * init only stores the default; the color is painted onto the bitmap only when setMaskColor is
     * called.
     */
    private int maskColor;// 遮罩颜色
    float lastX;
    float lastY;
    int width;
    int height;
    /**
     * Cleared by touchDown and touchMove and set by touchUp, so it is true only between the end of
     * one stroke and the start of the next.
     */
    boolean pathFinished;
    /**
     * Set true in init and on each touch up; onDetachedFromWindow is the only place that sets it
     * false.
     */
    boolean canDraw;
    Bitmap bitmap;

    /**
     * Receives an int progress; this class only stores the listener given to setOnWipeListener.
     */
    public interface OnWipeListener {
        void onWipe(int progress);
    }

    OnWipeListener wipeListener;

    public RubberView(Context context) {
        super(context);
        init(context);
    }

    public RubberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. The erase paint uses CLEAR transfer mode, so pixels under the
     * stroke become transparent, and round joins and caps keep wide strokes smooth. Each
     * constructed view starts its own thread here.
     */
    private final void init(Context context) {
        maskColor = 0xffd6d6d6;
        path = new Path();
        bitmapPaint = new Paint();
        erasePaint = new Paint();

        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(strokeWidth);
        canDraw = true;
        drawThread = new Thread(drawRunnable);
        drawThread.start();
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Starts a new stroke: the previous path is dropped, and the touch point becomes both the path
     * start and the reference point for the next move.
     */
    private void touchDown(MotionEvent event) {
        pathFinished = false;
        path.reset();
        float x = event.getX();
        float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    private boolean touchMove(MotionEvent event) {
        pathFinished = false;
        float x = event.getX();
        float y = event.getY();
        final float previousX = lastX;
        final float previousY = lastY;

        // Moves of less than one pixel on both axes are ignored and lastX/lastY stay put, so small
        // jitters add up until they pass the threshold; e.g. last (10,10) and now (10.4,10.6)
        // return false with no invalidate.
        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);

        // 两点之间的距离大于等于1时，生成贝塞尔绘制曲线
        if (dx >= 1 || dy >= 1) {
            // 设置贝塞尔曲线的操作点为起点和终点的一半
            float cX = (x + previousX) / 2;
            float cY = (y + previousY) / 2;
            // 二次贝塞尔，实现平滑曲线；cX, cY为操作点，x, y为终点
            path.quadTo(cX, cY, x, y);
            lastX = x;
            lastY = y;
            // Returning true makes onTouchEvent invalidate, so onDraw erases the new segment.
            return true;
        }
        return false;
    }

    /**
     * The path is kept here; only the next touchDown resets it.
     */
    private void touchUp(MotionEvent event) {
        pathFinished = true;
        canDraw = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        canDraw = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This draws into the bitmap's canvas, not the view's. The whole current path is cleared
        // from the bitmap each frame before the bitmap is drawn over the text that super.onDraw
        // painted. This needs onMeasure to have run once with a non-zero size, which creates
        // bitmap and this.canvas.
        this.canvas.drawPath(path, erasePaint);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every measure pass with a non-zero size decodes the drawable again and replaces bitmap
        // and canvas, so any erasing done before is lost.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
            // 将原图缩放到控件大小
            Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_loading);
            bitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true);
            // 在缩放后的位图上创建画布
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        boolean needInvalidate = false;
        // Only down, move and up are consumed; other actions, such as cancel, fall through to
        // TextView's own handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = true;
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = true;
                needInvalidate = touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                touchUp(event);
                handled = true;
                break;
        }
        if (needInvalidate) {
            invalidate();
        }
        if (handled) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void reset() {
        // Resetting the path first means the next onDraw redraws no old stroke over the cleared
        // bitmap.
        path.reset();
        // Painting with the CLEAR paint makes the whole bitmap transparent. Before the first
        // measure there is no canvas and nothing to clear.
        if (canvas != null) {
            canvas.drawPaint(erasePaint);
        }
        invalidate();
    }


    /**
     * 设置遮罩颜色
     *
     * @param maskColor
     */
    public void setMaskColor(int maskColor) {
        // reset makes the bitmap transparent, then the new color fills the whole canvas and covers
        // the text again; before the first measure only the value is stored.
        this.maskColor = maskColor;
        reset();
        if (canvas != null) {
            canvas.drawColor(this.maskColor);
        }
    }


    public void setOnWipeListener(OnWipeListener wipeListener) {
        this.wipeListener = wipeListener;
    }


    /**
     * 设置画笔的宽度
     *
     * @param strokeWidth 宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        // onDraw redraws the whole current path on every frame, so the new width also applies to
        // the stroke already in progress.
        this.strokeWidth = strokeWidth;
        erasePaint.setStrokeWidth(strokeWidth);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new RubberHandler(this);
}
