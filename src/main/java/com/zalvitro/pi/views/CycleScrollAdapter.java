package com.zalvitro.pi.views;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of a CycleScrollView: getView makes a page for an item, bindView fills a
 * page that scrolled out and comes back in with another item.
 */
public abstract class CycleScrollAdapter<T> {

    protected final Context context;
    protected final CycleScrollView<T> cycleScrollView;
    protected List<T> items = new ArrayList<>();

    public CycleScrollAdapter(List<T> items, CycleScrollView<T> cycleScrollView, Context context) {
        this(cycleScrollView, context);
        setList(items);
    }

    public CycleScrollAdapter(CycleScrollView<T> cycleScrollView, Context context) {
        this.cycleScrollView = cycleScrollView;
        this.context = context;
        cycleScrollView.setAdapter(this);
    }

    protected void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * New items: the view builds its pages again.
     */
    public void setList(List<T> items) {
        setItems(items);
        cycleScrollView.onDataChanged();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(T item);

    public abstract void bindView(View view, T item);
}
