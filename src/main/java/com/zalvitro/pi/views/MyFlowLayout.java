/*
 * Places the visible children in rows and wraps to a new row when the next child's width plus
 * margins would pass the inner width. onMeasure builds the rows to get the widest row and the
 * summed row heights. onLayout builds the rows again against its actual width and places each
 * child from the top-left, then alignLine shifts each finished row by part of its leftover space
 * according to displayMode. The layout-param overrides make every child carry MarginLayoutParams,
 * which both passes cast to.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags) out left to right and starts a new line when one no longer fits.
 * Children's margins count.
 */
public class MyFlowLayout extends ViewGroup {

    /** How each line sits in the width: 0 centred, 1 from the left (the default), 2 against the right. */
    private int displayMode = 1;

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width available to rows inside the padding; under UNSPECIFIED this size carries no
        // limit, so the unbounded flag keeps every child on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Lets this view's padding and the child's own margins shrink the spec the child is
            // measured with.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than maxWidth on a row of its own instead of
            // closing an empty row; e.g. maxWidth 300 and widths 120, 120, 100: 240 + 100 = 340 >
            // 300, so the third child starts row two and usedWidth becomes 240.
            if (!unbounded && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both stay 0 and the height is just the padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // Under EXACTLY the given width is kept; otherwise the widest row plus padding is used,
        // and resolveSize caps it under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only a new layout is needed because the shift is applied in onLayout; values other than 0
     * and 2 leave rows at the left.
     */
    public void setDefaultDisplayMode(int mode) {
        displayMode = mode;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineStart = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > getPaddingLeft() plays the part of lineWidth > 0 in onMeasure; the finished row
            // [lineStart, i) is aligned with its free space maxRight - x before x resets.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                alignLine(lineStart, i, maxRight - x);
                lineStart = i;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row; the range runs to getChildCount(), and alignLine skips gone
        // children in it.
        alignLine(lineStart, getChildCount(), maxRight - x);
    }

    /** Moves the children of one laid-out line by the part of the free space the display mode gives. */
    private void alignLine(int from, int to, int free) {
        // Example: free 50 gives a shift of 25 when centred and 50 against the right; a shift of 0
        // or less, as in left mode or for a row wider than the space, moves nothing.
        int shift = displayMode == 0 ? free / 2 : displayMode == 2 ? free : 0;
        if (shift <= 0) {
            return;
        }
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Moves the already laid-out child without another layout pass.
                child.offsetLeftAndRight(shift);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies the margins when p already has them; other params keep only their width and
        // height, with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(p) when a child is added.
        return p instanceof MarginLayoutParams;
    }
}
