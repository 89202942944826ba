// Stand-in for the list-visibility-utils RecyclerViewItemPositionGetter: reads the visible children of a RecyclerView through its LinearLayoutManager.
package com.zalvitro.pi.views.itemcalculator.scrollgetter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads attached children from the RecyclerView and visible positions from the LinearLayoutManager
 * given with it.
 */
public class LayoutItemPositionGetter implements ItemsPositionGetter {
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public LayoutItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int position) {
        // The index counts among currently attached children; it is not an adapter position.
        return recyclerView.getChildAt(position);
    }

    @Override
    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    @Override
    public int getLastVisiblePosition() {
        // Adapter positions, with RecyclerView.NO_POSITION (-1) when nothing is visible.
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public int getFirstVisiblePosition() {
        // The same -1 result comes back for an empty list.
        return layoutManager.findFirstVisibleItemPosition();
    }
}
