/*
 * Turns a finger path over a 3x3 grid of dots into a password string, and draws it through a
 * GesturePainter. onSizeChanged lays out the dot centres and the radius. onTouchEvent feeds finger
 * positions to hitDot, which appends each hit dot, plus any dot jumped over, to the selected list.
 * onDraw paints the line through those dots and each dot in its state. The selected list and the
 * tracking and error flags are shared state: ACTION_DOWN and clearView reset them, and
 * showErrorStatus sets error and schedules clearView.
 */
package com.zalvitro.pi.views.yudogesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture lock: the finger draws a path through the dots, each dot at most once; the dots
 * touched make the password (digits 1-9, see GestureLockListener). After the finger is lifted the
 * trace stays until clearView, the next touch, or the end of an error display.
 */
public class GestureLockView extends View {

    private static final int SIZE = 3;

    private GesturePainter painter = new GesturePainter();
    private GestureLockListener listener;
    private boolean useVibrate;

    /**
     * Dot centres are indexed row * 3 + col, so index 0 is the top left dot and 8 the bottom
     * right. onSizeChanged fills them.
     */
    private final float[] centerX = new float[SIZE * SIZE];
    private final float[] centerY = new float[SIZE * SIZE];
    private float radius;
    /**
     * Holds the indices of touched dots in touch order. No index appears twice, because hitDot and
     * addPassedDot skip indices already in the list.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Path path = new Path();
    private float fingerX;
    private float fingerY;
    /**
     * True between ACTION_DOWN and the lift or cancel. Only then does ACTION_MOVE add dots and the
     * line reach out to the finger.
     */
    private boolean tracking;
    private boolean error;
    /**
     * Kept as one instance so that removeCallbacks can cancel the delayed clear posted by
     * showErrorStatus.
     */
    private final Runnable clearRunnable = this::clearView;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPainter(GesturePainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setUseVibrate(boolean useVibrate) {
        this.useVibrate = useVibrate;
    }

    public void setGestureLockListener(GestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the trace and the error look.
     */
    public void clearView() {
        // Cancels a pending delayed clear, so an error timeout cannot later wipe a fresh trace.
        removeCallbacks(clearRunnable);
        selected.clear();
        tracking = false;
        error = false;
        invalidate();
    }

    /**
     * Shows the last pattern in the error colour, and clears it after the given milliseconds.
     */
    public void showErrorStatus(long millis) {
        error = true;
        tracking = false;
        invalidate();
        removeCallbacks(clearRunnable);
        // Removing first keeps at most one delayed clear pending: a second call restarts the timer
        // instead of adding another.
        postDelayed(clearRunnable, millis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        // With an unspecified width the height decides; e.g. width UNSPECIFIED and height EXACTLY
        // 600 gives size 600, then resolveSize fits each side to its own spec.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Cells are square and sized by the shorter content side. E.g. 600x800 content gives
        // 200-pixel cells and radius 60, and the grid is centred with 100 pixels above and below
        // it.
        float cell = Math.min(contentWidth, contentHeight) / SIZE;
        float left = getPaddingLeft() + (contentWidth - cell * SIZE) / 2f;
        float top = getPaddingTop() + (contentHeight - cell * SIZE) / 2f;
        radius = cell * 0.3f;
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                int index = row * SIZE + col;
                centerX[index] = left + cell * (col + 0.5f);
                centerY[index] = top + cell * (row + 0.5f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the radius is 0, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        if (!selected.isEmpty()) {
            path.reset();
            for (int i = 0; i < selected.size(); i++) {
                int dot = selected.get(i);
                if (i == 0) {
                    path.moveTo(centerX[dot], centerY[dot]);
                } else {
                    path.lineTo(centerX[dot], centerY[dot]);
                }
            }
            // While the finger is down, an extra segment runs from the last dot to the finger.
            if (tracking) {
                path.lineTo(fingerX, fingerY);
            }
            painter.drawLine(canvas, path, radius, error);
        }
        for (int i = 0; i < SIZE * SIZE; i++) {
            // i is boxed to an Integer here, so this looks for the dot index among the values, not
            // at a list position.
            if (selected.contains(i)) {
                painter.drawSelected(canvas, centerX[i], centerY[i], radius, error);
            } else {
                painter.drawNormal(canvas, centerX[i], centerY[i], radius);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes the old trace, the error look and any pending delayed clear
                // before tracking starts.
                clearView();
                tracking = true;
                // Stops parent views, such as scrolling containers, from taking over the gesture
                // while the pattern is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                hitDot();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    hitDot();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a tracked gesture is consumed and ignored, e.g. after
                // showErrorStatus has run in mid-gesture.
                if (!tracking) {
                    return true;
                }
                tracking = false;
                invalidate();
                // Only a real lift with at least one dot reports onComplete. A cancel ends
                // tracking silently and leaves the trace drawn.
                if (!selected.isEmpty() && listener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onComplete(getPassword());
                }
                return true;
            default:
                return true;
        }
    }

    private void hitDot() {
        for (int i = 0; i < SIZE * SIZE; i++) {
            if (selected.contains(i)) {
                continue;
            }
            float dx = fingerX - centerX[i];
            float dy = fingerY - centerY[i];
            // Compares squared distances to avoid a square root; a point on the edge of the circle
            // counts as a hit.
            if (dx * dx + dy * dy <= radius * radius) {
                if (!selected.isEmpty()) {
                    // This runs before i is added, so the dot passed over goes in ahead of i and
                    // the password keeps the order of the line.
                    addPassedDot(selected.get(selected.size() - 1), i);
                }
                addDot(i);
            }
        }
    }

    /**
     * A straight move from one dot to the dot two steps away (a row, column or diagonal) takes the
     * dot in between along, as the line visibly crosses it.
     */
    private void addPassedDot(int from, int to) {
        int fromRow = from / SIZE;
        int fromCol = from % SIZE;
        int toRow = to / SIZE;
        int toCol = to % SIZE;
        // Even row and column sums mean the two dots are 0 or 2 apart in each direction, so a dot
        // lies between them. E.g. 0 (row 0, col 0) to 8 (row 2, col 2) gives middle 1*3+1 = 4,
        // while 0 to 5 (row 1, col 2) has odd sums and adds nothing.
        if ((fromRow + toRow) % 2 == 0 && (fromCol + toCol) % 2 == 0) {
            int middle = (fromRow + toRow) / 2 * SIZE + (fromCol + toCol) / 2;
            if (!selected.contains(middle)) {
                addDot(middle);
            }
        }
    }

    private void addDot(int dot) {
        selected.add(dot);
        vibrate();
        if (listener != null) {
            // Fires once per gesture, when the first dot goes into the list.
            if (selected.size() == 1) {
                listener.onStarted();
            }
            listener.onProgress(getPassword());
        }
    }

    private String getPassword() {
        StringBuilder password = new StringBuilder();
        for (int dot : selected) {
            // Indices 0-8 become digits 1-9; e.g. selected [3, 4, 5] gives "456".
            password.append(dot + 1);
        }
        return password.toString();
    }

    private void vibrate() {
        if (!useVibrate) {
            return;
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            // API 26 and later take a VibrationEffect, and older releases use the millisecond
            // overload. Both give a 20 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(20);
            }
        } catch (SecurityException e) {
            // Without the VIBRATE permission the pattern still works, silently.
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending delayed clear, so that it does not run after the view has left the
        // window.
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }
}
