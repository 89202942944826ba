/*
 * Shows either the toolbar or the date text of RichTextDetailActivity, depending on whether the
 * first list row has scrolled away. The check runs on every scroll step and on every scroll-state
 * change. Once row 0 is out of view the toolbar shows and the date text hides; at the top it is
 * the other way round, so this listener always leaves exactly one of the two visible.
 */
package com.zalvitro.pi.ui.richtext;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class DetailScrollListener extends RecyclerView.OnScrollListener {
    private final RichTextDetailActivity activity;
    private final LinearLayoutManager layoutManager;

    DetailScrollListener(RichTextDetailActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is
        // visible. That value falls into the else branches, which hide the toolbar and show the
        // date text.
        if(layoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.binding.toolbar.setVisibility(View.VISIBLE);
        } else {
            activity.binding.toolbar.setVisibility(View.GONE);
        }
        if(layoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.binding.dateText.setVisibility(View.GONE);
        } else {
            activity.binding.dateText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Repeating the check in onScrolled keeps both views in step during a drag or fling, not
        // only when the scroll state changes.
        if(layoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.binding.toolbar.setVisibility(View.VISIBLE);
        } else {
            activity.binding.toolbar.setVisibility(View.GONE);
        }
        if(layoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.binding.dateText.setVisibility(View.GONE);
        } else {
            activity.binding.dateText.setVisibility(View.VISIBLE);
        }
    }
}
