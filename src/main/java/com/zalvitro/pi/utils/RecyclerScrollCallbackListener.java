/*
 * Keeps the back-to-top button and the visible-position state of a RecyclerScrollHelper up to
 * date, and also forwards scroll events to a ScrollStateListener. It runs the same visibility
 * logic as RecyclerScrollStateListener, writing into the helper's package-private fields. It adds
 * two callbacks: onScroll, with the first visible position, the visible count and the last
 * recorded scroll state, and onScrollStateIdle, with the visible range once scrolling stops. Both
 * fire only when the item list is non-null and non-empty and both the callback and the getter are
 * set.
 */
package com.zalvitro.pi.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;

import java.util.List;

import unnamed.ScrollStateListener;

class RecyclerScrollCallbackListener extends RecyclerView.OnScrollListener {
    final ScrollStateListener callback;
    final ItemsPositionGetter getter;
    final RecyclerScrollHelper owner;
    final List items;

    RecyclerScrollCallbackListener(RecyclerScrollHelper helper, List list, ScrollStateListener scrollStateListener, ItemsPositionGetter itemsPositionGetter) {
        this.owner = helper;
        this.items = list;
        this.callback = scrollStateListener;
        this.getter = itemsPositionGetter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The layout manager is cached on the helper at the first event; the cast throws
        // ClassCastException if the RecyclerView uses a manager that is not a LinearLayoutManager.
        if (this.owner.layoutManager == null) {
            this.owner.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        // 0 and 1 are RecyclerView's idle and dragging states, so positions are refreshed when
        // scrolling stops or a drag begins, not while settling (2). Either state ends a
        // scroll-to-top: if the threshold was crossed again meanwhile, the button hidden by
        // scrollToTop is shown once more.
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
        if (this.owner.layoutManager == null) {
            return;
        }
        // Recorded so that onScrolled can pass the latest state to onScroll.
        this.owner.scrollState = newState;
        if (newState == 0) {
            if (this.items != null && !this.items.isEmpty() && this.callback != null && this.getter != null) {
                this.callback.onScrollStateIdle(this.getter, this.owner.layoutManager.findFirstVisibleItemPosition(), this.owner.layoutManager.findLastVisibleItemPosition());
            }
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
        // Only threshold crossings change visibility. Example with threshold 4: a last visible
        // index of 5 sets thresholdReached and shows the button once, later scrolls at 6 or 7 do
        // nothing, and dropping to 3 hides the button and clears the flag.
        if (this.owner.lastVisiblePosition >= this.owner.threshold) {
            if (!this.owner.thresholdReached) {
                this.owner.thresholdReached = true;
                // While a scroll-to-top is running the flag is still set, but showing the button
                // waits for the state change handled in onScrollStateChanged.
                if (!this.owner.scrollToTopActive) {
                    this.owner.backToTopView.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.owner.thresholdReached) {
            this.owner.thresholdReached = false;
            this.owner.backToTopView.setVisibility(View.GONE);
        }
        if (this.callback != null && this.getter != null) {
            if (this.items != null && !this.items.isEmpty()) {
                // Example: a first visible position of 2 and a last visible position of 6 give 5
                // items.
                int visibleItemCount = (this.owner.layoutManager.findLastVisibleItemPosition() - this.owner.layoutManager.findFirstVisibleItemPosition()) + 1;
                this.callback.onScroll(this.getter, this.owner.layoutManager.findFirstVisibleItemPosition(), visibleItemCount, this.owner.scrollState);
            }
        }
    }
}
