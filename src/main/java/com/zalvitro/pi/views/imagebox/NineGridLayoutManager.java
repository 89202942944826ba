/*
 * Computes the height of a post's image block and places every image at once, with no scrolling.
 * onMeasure and onLayoutChildren share the same size helpers, so the height reserved matches where
 * the children land. The setters change the mode or the image shape and request a new layout. The
 * single path is taken only when the single flag is set and there is exactly one item.
 */
package com.zalvitro.pi.views.imagebox;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the images of a post. One image takes a size from its own shape (showType 0 ordinary,
 * 1 panorama, 2 long picture, as ImageUtils2.calculateImage gives it); several images fill a
 * grid of three columns (two for four images) of square cells with a small gap.
 */
public class NineGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Four density-independent pixels from the system display metrics, for example 12px at density
     * 3.
     */
    private final int gap = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
    private boolean single;
    private int showType;
    private int imageWidth;
    private int imageHeight;

    /**
     * For a single image of the given type and size.
     */
    public NineGridLayoutManager(int showType, int width, int height) {
        setManagerData(showType, width, height);
    }

    /**
     * For several images (single false), or a single image of unknown size.
     */
    public NineGridLayoutManager(boolean single) {
        this.single = single;
    }

    public void setManagerData(int showType, int width, int height) {
        this.single = true;
        this.showType = showType;
        this.imageWidth = width;
        this.imageHeight = height;
        requestLayout();
    }

    /**
     * Back to the grid of several images.
     */
    public void setManagerData(int showType) {
        this.single = false;
        this.showType = showType;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turned off so RecyclerView asks this class's onMeasure for the size instead of measuring
        // through a layout pass.
        return false;
    }

    private int availableWidth(int measuredWidth) {
        return Math.max(0, measuredWidth - getPaddingLeft() - getPaddingRight());
    }

    /** Width and height of the single image in a row of the given width. */
    private int[] singleSize(int width) {
        // With a 900px row: panorama gives 900x450 and long picture 450x600; a known 1000x500
        // image gives 600x300, and a known 500x2000 image is 600 wide with its height of 2400
        // capped at 900; an unknown size gives a 600 square.
        int w;
        int h;
        if (showType == 1) {
            w = width;
            h = width / 2;
        } else if (showType == 2) {
            w = width / 2;
            h = w * 4 / 3;
        } else if (imageWidth > 0 && imageHeight > 0) {
            w = width * 2 / 3;
            h = Math.min(width, w * imageHeight / imageWidth);
        } else {
            w = width * 2 / 3;
            h = w;
        }
        return new int[]{w, h};
    }

    private int columns(int count) {
        // Four images form a 2x2 block; every other count fills rows of three.
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // Cells are always a third of the row even with two columns, so a 2x2 block covers about
        // two-thirds of the width.
        return (width - 2 * gap) / 3;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int available = availableWidth(width);
        int count = state.getItemCount();
        int height;
        if (count == 0) {
            height = 0;
        } else if (single && count == 1) {
            height = singleSize(available)[1];
        } else {
            // Rounds up: five items in three columns give two rows; with a 300px row and a 12px
            // gap each cell is 92px, so the height is 2*92+12 = 196 plus padding.
            int rows = (count + columns(count) - 1) / columns(count);
            height = rows * cellSize(available) + (rows - 1) * gap;
        }
        height += getPaddingTop() + getPaddingBottom();
        // An exact height from the parent wins over the computed one.
        setMeasuredDimension(width, View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightSpec) : height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached children first lets each layout pass reuse them instead of adding
        // duplicates.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            return;
        }
        int available = availableWidth(getWidth());
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            int w;
            int h;
            int x;
            int y;
            if (single && count == 1) {
                int[] size = singleSize(available);
                w = size[0];
                h = size[1];
                x = left;
                y = top;
            } else {
                int cell = cellSize(available);
                int cols = columns(count);
                w = cell;
                h = cell;
                // Row-major order: in a three-column grid item 4 lands in column 1 of row 1.
                x = left + (i % cols) * (cell + gap);
                y = top + (i / cols) * (cell + gap);
            }
            child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, x, y, x + w, y + h);
        }
    }
}
