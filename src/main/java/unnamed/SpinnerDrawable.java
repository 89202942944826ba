/*
 * Draws a twelve-spoke spinner whose spokes rise in alpha around the wheel, and turns the wheel in
 * 30-degree steps. The animator feeds onAnimationUpdate, which stores the stepped angle in
 * rotation and invalidates. draw then rotates the canvas and stamps the cached spoke path twelve
 * times.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * 加载框
 */
public class SpinnerDrawable extends com.scwang.smart.drawable.PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path path;
    protected ValueAnimator animator;

    public SpinnerDrawable() {
        this.path = new Path();
        // A linear run from 30 to 3600 over 10 s makes ten turns, one per second; a null
        // interpolator gives linear timing.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();

        int w = rect.width();
        int h = rect.height();

        // Spoke thickness scales with width, with a floor of 1 px. For w = 220, r = 10, and the
        // spoke is a capsule running from x = 160 to x = 220.
        float r = Math.max(1f, w / 22f);

        if (lastWidth != w || lastHeight != h) {
            path.reset();
            path.addCircle(w - r, h / 2f, r, Path.Direction.CW);
            path.addRect(w - r * 5, h / 2f - r, w - r, h / 2f + r, Path.Direction.CW);
            path.addCircle(w - r * 5, h / 2f, r, Path.Direction.CW);

            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha((i + 5) * 255 / 15);
            canvas.rotate(30f, w / 2f, h / 2f);
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }


    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to multiples of 30, e.g. 75 becomes 60.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
