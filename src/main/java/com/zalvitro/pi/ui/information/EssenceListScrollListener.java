/*
 * Keeps two header views of the essence list activity in step with the list's scroll position. It
 * reads the first visible item from the layout manager it shares with that list.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the title bar and hides the top toolbar once the first visible item is 1 or later. At item 0
 * the reverse holds.
 */
class EssenceListScrollListener extends RecyclerView.OnScrollListener {

    final EssenceListActivity activity;

    final LinearLayoutManager layoutManager;

    EssenceListScrollListener(EssenceListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The bars are rechecked when the scroll state changes and also on every scroll offset, so
        // they are correct after a fling stops or after a programmatic scroll.
        super.onScrollStateChanged(recyclerView, newState);
        activity.binding.titleBar.setVisibility(layoutManager.findFirstVisibleItemPosition() >= 1 ? View.VISIBLE : View.GONE);
        // The two bars always get opposite visibility. For example, first visible position 3 makes
        // titleBar VISIBLE and titleToolbar GONE. Position 0, or -1 when nothing is laid out,
        // reverses that.
        activity.binding.titleToolbar.setVisibility(layoutManager.findFirstVisibleItemPosition() >= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.binding.titleBar.setVisibility(layoutManager.findFirstVisibleItemPosition() >= 1 ? View.VISIBLE : View.GONE);
        activity.binding.titleToolbar.setVisibility(layoutManager.findFirstVisibleItemPosition() >= 1 ? View.GONE : View.VISIBLE);
    }
}
