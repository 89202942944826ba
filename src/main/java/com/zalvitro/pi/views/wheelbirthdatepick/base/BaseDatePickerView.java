/*
 * Lays out three Integer WheelViews for year, month and day in a horizontal LinearLayout, centered
 * vertically. Each wheel has width 0 and weight 1, so they share the width equally. Subclasses
 * fill the protected wheels, and the getters expose them for settings made on one wheel.
 */
package com.zalvitro.pi.views.wheelbirthdatepick.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Date;

/**
 * Three wheels side by side for year, month and day, sharing the row equally.
 */
public abstract class BaseDatePickerView extends LinearLayout {

    /**
     * Created in the constructor and never replaced, so subclasses can use them right after super
     * returns.
     */
    protected final WheelView<Integer> yearWv;
    protected final WheelView<Integer> monthWv;
    protected final WheelView<Integer> dayWv;

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWv = new WheelView<>(context);
        monthWv = new WheelView<>(context);
        dayWv = new WheelView<>(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(yearWv, params);
        // Each wheel gets its own copy of the layout params instead of sharing one object.
        addView(monthWv, new LayoutParams(params));
        addView(dayWv, new LayoutParams(params));
    }

    public WheelView<Integer> getYearWv() {
        return yearWv;
    }

    public WheelView<Integer> getMonthWv() {
        return monthWv;
    }

    public WheelView<Integer> getDayWv() {
        return dayWv;
    }

    /**
     * Subclasses call this with the chosen date; DatePickerView calls it after each settled wheel
     * change.
     */
    public interface OnDateSelectedListener {
        /**
         * monthOfYear counts from 1.
         */
        void onDateSelected(BaseDatePickerView datePickerView, int year, int monthOfYear, int dayOfMonth, Date date);
    }
}
