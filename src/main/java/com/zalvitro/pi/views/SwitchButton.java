/*
 * Draws a pill track whose colour blends from grey to orange as progress goes from 0 to 1, and a
 * white knob whose centre slides between the track's two rounded ends. checked holds the logical
 * state and progress the drawn position. setChecked(boolean, boolean) sets both, either at once or
 * through a 200 ms animator that redraws on each update. A tap reaches performClick, which flips
 * the state with animation and then calls the listener; setChecked and toggle change the state
 * without calling the listener.
 */
package com.zalvitro.pi.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.zalvitro.pi.utils.ScreenUtils3;

/**
 * On/off switch drawn as a rounded track with a round knob that slides across. A tap flips it
 * and tells the listener; setChecked sets it without telling. Disabled it is drawn faded and
 * ignores taps.
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#FF8300");
    private static final int COLOR_OFF = Color.parseColor("#DCDFE6");
    private static final int COLOR_KNOB = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /** 0 = knob at the left (off), 1 = at the right (on). */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the inherited touch handling turn a tap into performClick.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 48 by 28 dp; resolveSize lets an exact or smaller parent limit win.
        setMeasuredDimension(resolveSize(ScreenUtils3.dp2px(48), widthMeasureSpec),
                resolveSize(ScreenUtils3.dp2px(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height as corner radius gives round ends; the knob is 2 dp smaller than
        // that radius.
        float radius = height / 2f;
        paint.setAlpha(255);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, progress));
        if (!isEnabled()) {
            // Set after setColor, because setColor replaces the paint's alpha.
            paint.setAlpha(110);
        }
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = ScreenUtils3.dp2px(2);
        float knobRadius = radius - inset;
        // The knob centre runs from left + radius to left + width - radius; e.g. width 96 and
        // height 56 give radius 28 and a centre from 28 to 68, which is 48 at progress 0.5.
        float cx = left + radius + (width - 2 * radius) * progress;
        paint.setColor(COLOR_KNOB);
        if (!isEnabled()) {
            paint.setAlpha(200);
        }
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    /**
     * Straight per-channel interpolation, truncated: f = 0 gives from, f = 1 gives to.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled the event is not consumed, so no click and no toggle happen and the
        // parent can handle the touch.
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so a plain OnClickListener already sees the
        // new state.
        toggleByUser();
        return super.performClick();
    }

    private void toggleByUser() {
        setChecked(!checked, true);
        if (listener != null) {
            // Reports the new value at once, while the knob may still be animating toward it.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    private void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Cancelling leaves progress where it stopped, so the new animation starts from there;
        // e.g. a second tap at 0.4 animates from 0.4 back to 0.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        // When not attached, progress jumps straight to the target.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through the non-animated path, so the listener is not called.
        setChecked(!checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws because onDraw fades the track and knob by isEnabled().
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
