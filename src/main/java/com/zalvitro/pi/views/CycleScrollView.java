package com.zalvitro.pi.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of equally wide pages that scrolls to the left without end: a page that leaves on the left
 * is moved behind the last one and bound to the next item. The row is screenWidth wide and shows
 * maxItemCount pages; startScroll moves it on by itself until stopScroll.
 */
public class CycleScrollView<T> extends ViewGroup {

    final Handler handler = new Handler(Looper.getMainLooper());
    boolean autoScrolling;

    private CycleScrollAdapter<T> adapter;
    private int maxItemCount = 4;
    private int screenWidth;
    /** Offset of the first page, 0 to -itemWidth. */
    private int offset;
    /** Item shown on the first page. */
    private int firstItem;
    private final AutoScrollRunnable autoScrollRunnable = new AutoScrollRunnable(this);

    public CycleScrollView(Context context) {
        super(context);
    }

    public CycleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = Math.max(1, maxItemCount);
        requestLayout();
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        requestLayout();
    }

    void setAdapter(CycleScrollAdapter<T> adapter) {
        this.adapter = adapter;
        onDataChanged();
    }

    /**
     * Builds one page more than are visible, so the row never shows a gap while it moves.
     */
    void onDataChanged() {
        removeAllViews();
        offset = 0;
        firstItem = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int pages = maxItemCount + 1;
        for (int i = 0; i < pages; i++) {
            addView(adapter.getView(adapter.getItem(i % adapter.getCount())));
        }
        requestLayout();
    }

    private int getItemWidth() {
        int width = screenWidth > 0 ? screenWidth : getMeasuredWidth();
        return Math.max(1, width / maxItemCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = screenWidth > 0 ? screenWidth : MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = Math.max(1, width / maxItemCount);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : maxChildHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemWidth = getItemWidth();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = offset + i * itemWidth;
            int top = Math.max(0, (height - child.getMeasuredHeight()) / 2);
            child.layout(left, top, left + itemWidth, top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Moves the row by dx pixels (negative: to the left). A page that has left on the left is
     * moved to the end and shows the item after the last page.
     */
    void scrollView(int dx) {
        if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        int itemWidth = getItemWidth();
        offset += dx;
        while (offset <= -itemWidth) {
            offset += itemWidth;
            View first = getChildAt(0);
            removeViewInLayout(first);
            firstItem = (firstItem + 1) % adapter.getCount();
            int lastItem = (firstItem + getChildCount()) % adapter.getCount();
            adapter.bindView(first, adapter.getItem(lastItem));
            addViewInLayout(first, -1, first.getLayoutParams() != null ? first.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        while (offset > 0) {
            offset -= itemWidth;
            View last = getChildAt(getChildCount() - 1);
            removeViewInLayout(last);
            firstItem = (firstItem - 1 + adapter.getCount()) % adapter.getCount();
            adapter.bindView(last, adapter.getItem(firstItem));
            addViewInLayout(last, 0, last.getLayoutParams() != null ? last.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    public void startScroll() {
        if (autoScrolling) {
            return;
        }
        autoScrolling = true;
        handler.post(autoScrollRunnable);
    }

    public void stopScroll() {
        autoScrolling = false;
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
