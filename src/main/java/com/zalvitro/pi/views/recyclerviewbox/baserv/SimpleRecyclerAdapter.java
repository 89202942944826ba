/*
 * Keeps an append-only list of items and builds holders by reflection from a holder class.
 * setHolder must run before the list creates holders, since it also learns the layout id that
 * onCreateViewHolder inflates. Each holder then binds the item at its position.
 */
package com.zalvitro.pi.views.recyclerviewbox.baserv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one item type whose holders are made from a holder class: the class's (View)
 * constructor is called on the layout the holder names.
 */
public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<YuDoSimpleRecyclerViewHolder<T>> {

    private final Context context;
    private final List<T> data = new ArrayList<>();
    /**
     * Raw holder type; the type argument of the created holders is unchecked.
     */
    private Class<? extends YuDoSimpleRecyclerViewHolder> holderClass;
    private int layoutId;

    public SimpleRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setHolder(Class<? extends YuDoSimpleRecyclerViewHolder> holderClass) {
        this.holderClass = holderClass;
        // A holder made on a bare view only tells which layout to inflate.
        this.layoutId = newHolder(new View(context)).inflateLayoutResourceId();
    }

    public void addData(List<T> list) {
        // A null or empty list changes nothing and sends no notification.
        if (list == null || list.isEmpty()) {
            return;
        }
        // New items go after the existing ones: 5 items plus 3 notify the range starting at 5 with
        // count 3.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @SuppressWarnings("unchecked")
    private YuDoSimpleRecyclerViewHolder<T> newHolder(View itemView) {
        try {
            // Needs a public constructor taking exactly a View; otherwise the reflective failure
            // becomes an IllegalStateException naming the class.
            Constructor<? extends YuDoSimpleRecyclerViewHolder> constructor = holderClass.getConstructor(View.class);
            return constructor.newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("holder needs a public (View) constructor: " + holderClass, e);
        }
    }

    @NonNull
    @Override
    public YuDoSimpleRecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return newHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull YuDoSimpleRecyclerViewHolder<T> holder, int position) {
        holder.onBindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
