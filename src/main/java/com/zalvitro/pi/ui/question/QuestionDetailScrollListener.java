/*
 * On each scroll, checks how far the first list item sits above the list's top and toggles the
 * title bar info of QuestionDetailActivity.
 */
package com.zalvitro.pi.ui.question;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class QuestionDetailScrollListener extends RecyclerView.OnScrollListener {
    final QuestionDetailActivity activity;

    QuestionDetailScrollListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the binding's RecyclerView, not the argument, and the cast requires a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.binding.includeFirst.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // This is null once item 0 is recycled off screen; the title bar then keeps its last
            // state.
            View childView = layoutManager.findViewByPosition(0);
            if (childView != null) {
                // For example, a top of -200 gives true and a top of -100 gives false.
                float top = childView.getTop();

                // show the title bar info once the first item has scrolled up past 150px
                activity.showTitleBarInfo(top < -150);
            }
        }
    }
}
