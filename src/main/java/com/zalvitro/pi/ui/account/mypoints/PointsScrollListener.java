/*
 * Shows the activity's toolbar once the list is scrolled past its first position and hides it
 * while position 0 is the first visible item, using the list's LinearLayoutManager. The same check
 * runs on every scroll step and on each scroll-state change, so the toolbar state is also
 * rechecked when scrolling settles.
 */
package com.zalvitro.pi.ui.account.mypoints;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PointsScrollListener extends RecyclerView.OnScrollListener {
  final MyPointsActivity activity;
  final LinearLayoutManager layoutManager;
  PointsScrollListener(MyPointsActivity activity, LinearLayoutManager layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    int firstVisiblePosition = layoutManager
        .findFirstVisibleItemPosition();
    // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the < 1 test treats
    // that like position 0, hiding the toolbar.
    if (firstVisiblePosition < 1) {
      activity.binding.toolbar.setVisibility(View.GONE);
    } else {
      activity.binding.toolbar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int firstVisiblePosition = layoutManager
        .findFirstVisibleItemPosition();
    if (firstVisiblePosition < 1) {
      activity.binding.toolbar.setVisibility(View.GONE);
    } else {
      activity.binding.toolbar.setVisibility(View.VISIBLE);
    }
  }
}
