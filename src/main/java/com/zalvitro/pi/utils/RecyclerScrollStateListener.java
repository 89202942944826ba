/*
 * Keeps a RecyclerScrollHelper's visible positions and back-to-top button in step with scrolling,
 * writing straight into the helper's fields. onScrollStateChanged refreshes both positions when
 * scrolling goes idle or a drag starts, and ends any scroll-to-top. onScrolled tracks the last
 * visible position against the threshold and shows or hides the button only on a crossing.
 * RecyclerScrollCallbackListener repeats this logic and adds callbacks.
 */
package com.zalvitro.pi.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class RecyclerScrollStateListener extends RecyclerView.OnScrollListener {
    final RecyclerScrollHelper owner;

    RecyclerScrollStateListener(RecyclerScrollHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Cached once on the helper; the cast requires a LinearLayoutManager.
        if (this.owner.layoutManager == null) {
            this.owner.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        // 0 is idle and 1 is dragging. On either, a button hidden by scrollToTop is shown again if
        // the threshold was crossed during that scroll, and the scroll-to-top flag is then
        // cleared.
        if (newState == 0 || newState == 1) {
            RecyclerScrollHelper recyclerScrollHelper = this.owner;
            LinearLayoutManager linearLayoutManager = recyclerScrollHelper.layoutManager;
            if (linearLayoutManager != null) {
                recyclerScrollHelper.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                this.owner.lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }
            if (this.owner.scrollToTopActive && this.owner.thresholdReached) {
                this.owner.backToTopView.setVisibility(View.VISIBLE);
            }
            this.owner.scrollToTopActive = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.owner.layoutManager == null) {
            this.owner.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        LinearLayoutManager linearLayoutManager = this.owner.layoutManager;
        if (linearLayoutManager == null) {
            return;
        }
        this.owner.lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // Example with threshold 4: moving the last visible index from 3 to 4 shows the button
        // unless a scroll-to-top is running, and moving back to 3 hides it.
        if (this.owner.lastVisiblePosition >= this.owner.threshold) {
            if (!this.owner.thresholdReached) {
                this.owner.thresholdReached = true;
                if (!this.owner.scrollToTopActive) {
                    this.owner.backToTopView.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.owner.thresholdReached) {
            this.owner.thresholdReached = false;
            this.owner.backToTopView.setVisibility(View.GONE);
        }
    }
}
