/*
 * Shows or hides the activity's title bar info on each scroll, based on how far the list's first
 * item has moved up.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class TitleBarScrollListener extends RecyclerView.OnScrollListener {
    final DynamicDetailActivity activity;

    TitleBarScrollListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.binding.includeList.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // When item 0 is off screen and not laid out, this returns null and the last decision
            // stays.
            View firstVisibleItem = layoutManager.findViewByPosition(0);
            if (firstVisibleItem != null) {
                int topDiffer = firstVisibleItem.getTop();
                // Shows the info once that item's top is more than 150 px above the list's top,
                // e.g. -151 gives true and -150 gives false.
                activity.showTitleBarInfo(topDiffer < -150);
            }

        }
    }
}
