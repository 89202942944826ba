/*
 * Switches the title bar between its plain and info states as the comment list scrolls, based on
 * how far the first list item has moved above the top edge.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ActivityDynamicDetailBindingImpl;

class DynamicDetailBeforeTitleBarScrollListener extends RecyclerView.OnScrollListener {
    final DynamicDetailActivity3Before activity;

    DynamicDetailBeforeTitleBarScrollListener(DynamicDetailActivity3Before activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        View view;
        LinearLayoutManager lm = (LinearLayoutManager) ((ActivityDynamicDetailBindingImpl) this.activity.binding).includeList.recyclerView.getLayoutManager();
        // findViewByPosition returns null once item 0 is recycled off screen, and in that case the
        // title bar is left as it was.
        if (lm != null && (view = lm.findViewByPosition(0)) != null) {
            int top = view.getTop();
            DynamicDetailActivity3Before dynamicDetailActivity = this.activity;
            boolean showInfo = false;
            // show the title bar info once the first item has scrolled far enough up
            if (top < -150) {
                // The comparison is strict, so top -200 shows the info and top -150 does not.
                showInfo = true;
            }
            dynamicDetailActivity.showTitleBarInfo(showInfo);
        }
    }
}
