package com.zalvitro.pi.views.recyclerviewbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A small, non-scrolling box of item views made by an Adapter (like a RecyclerView, but every item
 * is a child at once) and placed by a LayoutManager; used for the few images of a question.
 * Without a layout manager the items are stacked top to bottom.
 */
public class RecyclerViewBox extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerViewBox(Context context) {
        super(context);
    }

    public RecyclerViewBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.box = null;
            this.adapter.onDetachedFromRecyclerViewBox(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.box = this;
            adapter.onAttachedToRecyclerViewBox(this);
        }
        populate();
    }

    /**
     * Makes and binds one view per item.
     */
    void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight;
        if (layoutManager != null) {
            contentHeight = layoutManager.onMeasure(this, contentWidth);
        } else {
            contentHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                contentHeight += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = Math.max(0, r - l - getPaddingLeft() - getPaddingRight());
        if (layoutManager != null) {
            layoutManager.onLayout(this, getPaddingLeft(), getPaddingTop(), contentWidth);
            return;
        }
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Makes the item views of a RecyclerViewBox.
     */
    public abstract static class Adapter {
        RecyclerViewBox box;

        public abstract int getItemCount();

        @NonNull
        public abstract ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerViewBox(@NonNull RecyclerViewBox box) {
        }

        public void onDetachedFromRecyclerViewBox(@NonNull RecyclerViewBox box) {
        }

        /**
         * Builds the box's item views again.
         */
        public final void notifyDataSetChanged() {
            if (box != null) {
                box.populate();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

        public final View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * Sizes and places the item views (the box's children).
     */
    public abstract static class LayoutManager {
        /**
         * Measures the children for the given content width and returns the content height.
         */
        public abstract int onMeasure(RecyclerViewBox box, int width);

        /**
         * Places the measured children inside the content area starting at (left, top).
         */
        public abstract void onLayout(RecyclerViewBox box, int left, int top, int width);
    }
}
