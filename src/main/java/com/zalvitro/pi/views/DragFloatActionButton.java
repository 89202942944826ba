/*
 * Handles the whole touch gesture on a floating image button by itself. A down arms it, and a move
 * past the system touch slop turns the gesture into a drag that moves the button inside its
 * parent. The up then either slides the button to a side or fires a click. Drag state lives in the
 * raw-coordinate fields and is reset on each down. The shake is a separate view animation, apart
 * from the slide animator.
 */
package com.zalvitro.pi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that the finger can drag anywhere inside its parent; let go, it slides to the
 * nearer side edge. A touch without a drag is a click. startShake makes it wiggle to draw the
 * eye until stopShake.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Distance in pixels a finger must travel before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger; view-local
        // coordinates would shift with every step.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                dragging = false;
                setPressed(true);
                // Stops a slide to the edge that is still running, so the drag starts from where
                // the button really is.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point, on either axis.
                if (!dragging && (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)) {
                    dragging = true;
                    setPressed(false);
                    // Keeps the parent, such as a scrolling container, from taking over the
                    // gesture once dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveBy(rawX - lastRawX, rawY - lastRawY);
                }
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    stickToSide();
                } else {
                    performClick();
                }
                return true;
            // A cancelled gesture never clicks, but a drag still snaps to a side.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (dragging) {
                    stickToSide();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        // Clamps to the parent: with a 1000-pixel parent and a 100-pixel button, x stays within 0
        // to 900.
        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        setX(x);
        setY(y);
    }

    private void stickToSide() {
        ViewGroup parent = (ViewGroup) getParent();
        float center = getX() + getWidth() / 2f;
        // A button centred at 520 in a 1000-pixel parent goes right, to 900.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }

    public void startShake() {
        // Swings between -15 and 15 degrees around the button's centre; the cycle interpolator
        // makes two full swings in each 800 ms run.
        RotateAnimation shake = new RotateAnimation(-15f, 15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setDuration(800);
        shake.setRepeatCount(Animation.INFINITE);
        // Adds a 1200 ms start offset before the swinging.
        shake.setStartOffset(1200);
        startAnimation(shake);
    }

    public void stopShake() {
        clearAnimation();
    }
}
