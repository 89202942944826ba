/*
 * Keeps the view model's media list in step with drag reordering in the image grid: the dragged
 * item is remembered when the drag starts and reinserted at the drop index when it ends.
 */
package com.zalvitro.pi.ui.release;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

class ImageDragListener implements OnItemDragListener {

    final ReleaseDynamicActivity activity;

    ImageDragListener(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Stores the item object on the activity, not its index, so onItemDragEnd can move this
        // same object.
        activity.moveChoose = activity.viewModel.mediaItems.get().get(pos);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int to) {
        // Removing by object and then inserting at the drop index moves it; e.g. [A,B,C] with A
        // dropped at 2: removal gives [B,C], and adding at 2 gives [B,C,A].
        activity.viewModel.mediaItems.get().remove(activity.moveChoose);
        activity.viewModel.mediaItems.get().add(to, activity.moveChoose);
    }
}
