/*
 * Holds the list of string-valued choices that a WheelPickView reads through its adapter.
 */
package com.zalvitro.pi.views.wheelpick;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a WheelPickView.
 */
public class WheelItemAdapter {
    private final List<PickerItem<String>> items;

    public WheelItemAdapter(List<PickerItem<String>> items) {
        // A null list becomes an empty one, so getItemsCount returns 0. A given list is kept, not
        // copied, so later changes to it show through.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public PickerItem<String> getItem(int index) {
        return items.get(index);
    }

    List<PickerItem<String>> getItems() {
        return items;
    }
}
