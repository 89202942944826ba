/*
 * Scroll listener that JoinedActivity attaches to its list. It keeps a reference to the activity,
 * and both callbacks pass straight on to the RecyclerView.OnScrollListener defaults.
 */
package com.zalvitro.pi.ui.my.profile;

import androidx.recyclerview.widget.RecyclerView;

class JoinedScrollListener extends RecyclerView.OnScrollListener {

    final JoinedActivity joinedActivity;

    JoinedScrollListener(JoinedActivity joinedActivity) {
        this.joinedActivity = joinedActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
