/*
 * Draws a list of items as rows scrolled by a float scrollY. Row i sits in the middle when scrollY
 * is i times the row height, and the row height is 2.2 times the text size. A drag moves scrollY
 * directly. On release a Scroller flings to a row or makes a short scroll to the nearest or tapped
 * row. computeScroll copies the Scroller's position into scrollY each frame. When a scroll ends,
 * or none is needed, onSettled snaps to a row, records the position and calls the listener.
 * setData and setSelectedItemPosition jump straight to a row without calling the listener.
 */
package com.zalvitro.pi.views.wheelbirthdatepick.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A wheel of items scrolled up and down with the finger: it shows visibleItems rows, the middle
 * one is the selected item, and it settles on a row when let go (with a fling first). Cyclic
 * wheels wrap around. When the selection settles the listener is told.
 */
public class WheelView<T> extends View {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives flings and settles; computeScroll copies its Y into scrollY rather than into the
     * View's own scroll.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained at the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;

    protected List<T> data = new ArrayList<>();
    /**
     * setVisibleItems keeps this odd, so one row sits in the middle.
     */
    private int visibleItems = 5;
    private float textSize;
    private float textBoundaryMargin;
    private boolean curved;
    private boolean cyclic;
    private boolean showDivider;
    private int dividerColor = Color.parseColor("#E5E5E5");
    /** 0: dividers across the whole width; 1: wrapped around the text. */
    private int dividerType;
    private float dividerPaddingForWrap;
    /**
     * When null, items are shown through String.valueOf.
     */
    private String integerNeedFormat;

    /** Scroll distance in pixels; row i is in the middle at i * itemHeight. */
    private float scrollY;
    private float lastTouchY;
    /**
     * downY serves the touch-slop check; lastTouchY gives the distance of each move.
     */
    private float downY;
    private boolean dragging;
    private int selectedPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textSize = sp(16);
        textBoundaryMargin = dp(16);
        // Stays at least 1px where 0.5dp would be under a pixel, as at density 1.
        dividerPaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- settings

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // Keeps the current position, cut to the new last index: position 30 with 28 items becomes
        // 27. An empty list gives 0.
        int position = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        // Once the scroll is finished, computeScroll stops reading it, so no settle report
        // follows.
        scroller.forceFinished(true);
        selectedPosition = position;
        scrollY = position * getItemHeight();
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setVisibleItems(int visibleItems) {
        // An odd count keeps one row in the middle.
        this.visibleItems = visibleItems % 2 == 0 ? visibleItems + 1 : Math.max(1, visibleItems);
        requestLayout();
    }

    public void setTextSize(float size, boolean isDp) {
        // When isDp is true the size is converted as sp, so it follows the font-scale setting;
        // otherwise it is taken as pixels.
        this.textSize = isDp ? sp(size) : size;
        // The row height follows the text size, so scrollY is recomputed to keep the selected row
        // in the middle.
        scrollY = selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        this.textBoundaryMargin = isDp ? dp(margin) : margin;
        requestLayout();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        this.dividerPaddingForWrap = isDp ? dp(padding) : padding;
        invalidate();
    }

    /**
     * Format (String.format) for Integer items, e.g. "%02d日".
     */
    public void setIntegerNeedFormat(String integerNeedFormat) {
        this.integerNeedFormat = integerNeedFormat;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    /**
     * Selects the row at once, without telling the listener.
     */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        // Out-of-range positions are clamped: -3 selects row 0. DatePickerView relies on this to
        // jump to a value.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollY = selectedPosition * getItemHeight();
        invalidate();
    }

    /**
     * Text shown for an item.
     */
    protected String getItemText(T item) {
        if (item == null) {
            return "";
        }
        // The format applies only to Integer items and uses the default locale.
        if (item instanceof Integer && integerNeedFormat != null) {
            return String.format(Locale.getDefault(), integerNeedFormat, item);
        }
        return String.valueOf(item);
    }

    private float getItemHeight() {
        // At density 3, 16sp is 48px, so a row is 105.6px.
        return textSize * 2.2f;
    }

    // ---------------------------------------------------------------- measure and draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        float maxTextWidth = 0;
        for (T item : data) {
            // The widest item text sets the wanted width, so new data or a new format requests a
            // layout.
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(getItemText(item)));
        }
        int width = (int) (maxTextWidth + 2 * textBoundaryMargin) + getPaddingLeft() + getPaddingRight();
        // Five rows of 105.6px want 528px plus padding; resolveSize keeps within the parent's
        // limits.
        int height = (int) (getItemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Puts the glyphs' vertical middle on y, which centers each row's text in its slot.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;

        if (count > 0) {
            int middle = Math.round(scrollY / itemHeight);
            // Draws one row past each visible edge so rows that are partly scrolled in appear.
            // With 5 visible rows, half is 3 and 7 rows are drawn.
            int half = visibleItems / 2 + 1;
            for (int row = middle - half; row <= middle + half; row++) {
                int index = row;
                if (cyclic) {
                    // Wraps negative rows too: with 12 items, row -1 shows item 11.
                    index = ((row % count) + count) % count;
                } else if (row < 0 || row >= count) {
                    continue;
                }
                float y = centerY + row * itemHeight - scrollY;
                float distance = Math.abs(y - centerY) / itemHeight;
                // Any row within half a row of the middle gets the selected colour, even
                // mid-scroll.
                boolean selected = distance < 0.5f;
                textPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
                // Curved wheels shrink text by 15% per row of distance, down to 60%.
                float scale = curved ? Math.max(0.6f, 1f - distance * 0.15f) : 1f;
                textPaint.setTextSize(textSize * scale);
                // Example with 5 visible rows: at 2 rows of distance the factor is 1 - 2/3.5,
                // about 0.43, so alpha is 109. The factor never drops below 0.25.
                textPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance / (visibleItems / 2f + 1))));
                canvas.drawText(getItemText(data.get(index)), centerX, y + baselineOffset * scale, textPaint);
            }
            // Restores the full size for the divider's measureText.
            textPaint.setAlpha(255);
            textPaint.setTextSize(textSize);
        }

        if (showDivider) {
            dividerPaint.setColor(dividerColor);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            if (dividerType == 1) {
                // getSelectedItemData gives null for an empty list, and getItemText turns that
                // into an empty string, so the text width is 0.
                float textWidth = textPaint.measureText(getItemText(getSelectedItemData()));
                left = Math.max(left, centerX - textWidth / 2f - dividerPaddingForWrap);
                right = Math.min(right, centerX + textWidth / 2f + dividerPaddingForWrap);
            }
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
    }

    // ---------------------------------------------------------------- touch and scroll

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the parent while the wheel is disabled or empty.
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a fling this way reports nothing; the report comes when the finger
                // lifts.
                scroller.forceFinished(true);
                downY = lastTouchY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up lowers y, which raises scrollY and brings later rows into
                    // the middle.
                    moveBy(lastTouchY - y);
                }
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the platform's maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Negated because a finger moving down must lower scrollY.
                        fling((int) -velocity);
                    } else {
                        settle();
                    }
                } else {
                    // A tap above or below the middle moves that row into the middle.
                    float centerY = getHeight() / 2f;
                    // A tap 1.4 rows below the view's center rounds to 1 row, so the next row is
                    // brought to the middle.
                    int rows = Math.round((event.getY() - centerY) / getItemHeight());
                    smoothScrollTo(Math.round(scrollY / getItemHeight()) + rows);
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float minScroll() {
        // Cyclic wheels are in effect unbounded; onSettled brings scrollY back within one turn.
        return cyclic ? -Float.MAX_VALUE / 4 : 0;
    }

    private float maxScroll() {
        // With 12 items and 100px rows, the last row is in the middle at 1100.
        return cyclic ? Float.MAX_VALUE / 4 : Math.max(0, (data.size() - 1) * getItemHeight());
    }

    private void moveBy(float dy) {
        scrollY = Math.max(minScroll(), Math.min(maxScroll(), scrollY + dy));
        invalidate();
    }

    private void fling(int velocityY) {
        int start = Math.round(scrollY);
        int min = cyclic ? Integer.MIN_VALUE / 4 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 4 : Math.round(maxScroll());
        scroller.fling(0, start, 0, velocityY, 0, 0, min, max);
        // The fling ends exactly on a row.
        int end = Math.round(Math.round(scroller.getFinalY() / getItemHeight()) * getItemHeight());
        end = Math.max(min, Math.min(max, end));
        // When the snapped end equals the start, the fling would not move, so settle reports the
        // row instead.
        if (end == start) {
            scroller.forceFinished(true);
            settle();
            return;
        }
        // Moves the fling's end onto the row found above.
        scroller.setFinalY(end);
        postInvalidateOnAnimation();
    }

    private void settle() {
        smoothScrollTo(Math.round(scrollY / getItemHeight()));
    }

    private void smoothScrollTo(int row) {
        if (!cyclic) {
            // Cyclic rows may lie beyond the item count; onSettled wraps them.
            row = Math.max(0, Math.min(row, data.size() - 1));
        }
        int target = Math.round(row * getItemHeight());
        int start = Math.round(scrollY);
        // Already on the row: settles at once, so the listener still hears about it.
        if (target == start) {
            scrollY = target;
            onSettled();
            return;
        }
        scroller.startScroll(0, start, 0, target - start, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            // On its last step computeScrollOffset returns true and the Scroller reports finished,
            // so onSettled runs once per scroll.
            if (scroller.isFinished()) {
                onSettled();
            }
            invalidate();
        }
    }

    private void onSettled() {
        if (data.isEmpty()) {
            return;
        }
        int row = Math.round(scrollY / getItemHeight());
        int count = data.size();
        // With 12 items, row 14 wraps to 2 and row -1 to 11; non-cyclic rows are clamped to the
        // list.
        int position = cyclic ? ((row % count) + count) % count : Math.max(0, Math.min(row, count - 1));
        // Keeps the scroll within one turn of the wheel.
        scrollY = position * getItemHeight();
        selectedPosition = position;
        invalidate();
        // Called after every settle, even when the position has not changed.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
