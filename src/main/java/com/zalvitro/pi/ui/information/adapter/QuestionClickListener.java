/*
 * Debounced click handler for a question item. It forwards the bound QuestionInfo and the holder's
 * position to the adapter's itemClickListener, and does nothing when no listener is set.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.pi.model.question.QuestionInfo;

class QuestionClickListener extends ClickUtils.OnDebouncingClickListener {
    final QuestionAnswerAdapter adapter;
    final QuestionInfo info;
    final BaseViewHolder holder;

    QuestionClickListener(QuestionAnswerAdapter adapter, QuestionInfo info, BaseViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onDebouncingClick(View view) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it follows moves since binding; RecyclerView
            // returns NO_POSITION (-1) for an item being removed.
            adapter.itemClickListener.onItemClick(info, holder.getAdapterPosition());
        }
    }
}
