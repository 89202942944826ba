/*
 * Wraps WheelView with a WheelItemAdapter. setAdapter hands the adapter's list to the wheel, the
 * current-item methods map to the wheel's selected position, and each item is labelled by its
 * name.
 */
package com.zalvitro.pi.views.wheelpick;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvitro.pi.views.wheelbirthdatepick.base.WheelView;

/**
 * Picker wheel of named choices (the scene and charge time pickers).
 */
public class WheelPickView extends WheelView<PickerItem<String>> {

    private WheelItemAdapter adapter;

    public WheelPickView(Context context) {
        super(context);
    }

    public WheelPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(WheelItemAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null. Its list is passed as is, so the wheel and the adapter
        // share one list.
        setData(adapter.getItems());
    }

    public WheelItemAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        setSelectedItemPosition(index);
    }

    public int getCurrentItem() {
        return getSelectedItemPosition();
    }

    @Override
    protected String getItemText(PickerItem<String> item) {
        // A null item is shown as empty text.
        return item == null ? "" : item.getName();
    }
}
