/*
 * Sets item offsets for a RecyclerView grid so that spacing is split evenly across the spanCount
 * columns of each row. The constructor fixes the span count, the gap size and whether the outer
 * edges also get spacing. getItemOffsets works out the column from the adapter position.
 */
package com.zalvitro.pi.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item takes one span, so the column repeats 0..spanCount-1 in adapter
        // order.
        int column = position % spanCount;
        // Distribute the spacing evenly across the columns of each row
        if (includeEdge)
        {
            // With spacing 12 and spanCount 3, left/right are col0 12/4, col1 8/8 and col2 4/12,
            // so each inner gap is 4+8=12 and each outer edge is 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount)
            {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else
        {
            // With spacing 12 and spanCount 3, left/right are col0 0/8, col1 4/4 and col2 8/0, so
            // inner gaps are still 12 and the outer edges get 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
            {
                outRect.top = spacing;
            }
        }
    }
}
