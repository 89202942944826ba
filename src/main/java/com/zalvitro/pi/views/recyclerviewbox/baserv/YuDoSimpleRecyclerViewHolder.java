package com.zalvitro.pi.views.recyclerviewbox.baserv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for SimpleRecyclerAdapter: it names its own item layout and binds one item.
 */
public abstract class YuDoSimpleRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public YuDoSimpleRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public abstract int inflateLayoutResourceId();

    public abstract void onBindData(T data, int position);
}
