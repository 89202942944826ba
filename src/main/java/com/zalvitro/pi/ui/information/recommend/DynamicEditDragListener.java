package com.zalvitro.pi.ui.information.recommend;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

class DynamicEditDragListener implements OnItemDragListener {
    final DynamicEditActivity activity;

    DynamicEditDragListener(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Remember the dragged item so it can be moved once the drag ends.
        activity.moveChoose = activity.viewModel.mediaItems.get().get(pos);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Removing and then inserting at the final position keeps mediaItems in the same order
        // as the list on screen. remove takes out the first equal element.
        activity.viewModel.mediaItems.get().remove(activity.moveChoose);
        activity.viewModel.mediaItems.get().add(pos, activity.moveChoose);
    }
}
