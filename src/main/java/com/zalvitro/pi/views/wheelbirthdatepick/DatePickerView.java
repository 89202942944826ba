/*
 * Keeps the chosen year, month (1 to 12) and day in fields and rebuilds the three inherited wheels
 * from them in refreshWheels. refreshWheels works out the year span from the year range and the
 * optional earliest and latest dates, then the month span for the chosen year, then the day span
 * for the chosen month. It clamps each selection into its span before filling the wheels. Range
 * and selection setters call refreshWheels. Wheel listeners update a field, refresh where spans
 * can change, and report the date. The look setters pass the same value to all three wheels.
 */
package com.zalvitro.pi.views.wheelbirthdatepick;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvitro.pi.views.wheelbirthdatepick.base.BaseDatePickerView;
import com.zalvitro.pi.views.wheelbirthdatepick.base.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date wheels (year, month, day) limited to a year range and to an earliest and latest date: the
 * months and days offered always fit the chosen year and month. Each settled change is reported
 * with the chosen date.
 */
public class DatePickerView extends BaseDatePickerView {

    /**
     * The fixed locale keeps parsing of "yyyy-MM-dd" from depending on the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private int startYear = 1900;
    private int endYear = 2100;
    /**
     * Null means no limit beyond startYear and endYear; the same holds for maxDate.
     */
    private Calendar minDate;
    private Calendar maxDate;
    private int selectedYear;
    /**
     * Counts from 1, while Calendar.MONTH counts from 0; each read or write through Calendar adds
     * or subtracts 1.
     */
    private int selectedMonth;
    private int selectedDay;
    private boolean showLabel = true;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        // A year or month change can shrink the month and day spans, so the refresh runs before
        // the report. Moving from January 31 to February in 2023 reports day 28.
        yearWv.setOnItemSelectedListener((wheel, year, position) -> {
            selectedYear = year;
            refreshWheels();
            notifySelected();
        });
        monthWv.setOnItemSelectedListener((wheel, month, position) -> {
            selectedMonth = month;
            refreshWheels();
            notifySelected();
        });
        // A day change alters no other span, so the wheels are not rebuilt.
        dayWv.setOnItemSelectedListener((wheel, day, position) -> {
            selectedDay = day;
            notifySelected();
        });
        applyLabels();
        refreshWheels();
    }

    // ---------------------------------------------------------------- wheel looks, for all three

    public void setVisibleItems(int visibleItems) {
        yearWv.setVisibleItems(visibleItems);
        monthWv.setVisibleItems(visibleItems);
        dayWv.setVisibleItems(visibleItems);
    }

    public void setCurved(boolean curved) {
        yearWv.setCurved(curved);
        monthWv.setCurved(curved);
        dayWv.setCurved(curved);
    }

    public void setShowDivider(boolean showDivider) {
        yearWv.setShowDivider(showDivider);
        monthWv.setShowDivider(showDivider);
        dayWv.setShowDivider(showDivider);
    }

    /**
     * With labels the wheels read "2024年", "5月", "8日"; without, just the numbers (until a wheel
     * is given its own format).
     */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        applyLabels();
    }

    private void applyLabels() {
        // WheelView.getItemText applies these formats through String.format to Integer items.
        yearWv.setIntegerNeedFormat(showLabel ? "%d年" : "%d");
        monthWv.setIntegerNeedFormat(showLabel ? "%d月" : "%d");
        dayWv.setIntegerNeedFormat(showLabel ? "%d日" : "%d");
    }

    public void setTextSize(float textSize, boolean isDp) {
        yearWv.setTextSize(textSize, isDp);
        monthWv.setTextSize(textSize, isDp);
        dayWv.setTextSize(textSize, isDp);
    }

    public void setDividerType(int dividerType) {
        yearWv.setDividerType(dividerType);
        monthWv.setDividerType(dividerType);
        dayWv.setDividerType(dividerType);
    }

    public void setDividerColor(int color) {
        yearWv.setDividerColor(color);
        monthWv.setDividerColor(color);
        dayWv.setDividerColor(color);
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        yearWv.setTextBoundaryMargin(margin, isDp);
        monthWv.setTextBoundaryMargin(margin, isDp);
        dayWv.setTextBoundaryMargin(margin, isDp);
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        yearWv.setDividerPaddingForWrap(padding, isDp);
        monthWv.setDividerPaddingForWrap(padding, isDp);
        dayWv.setDividerPaddingForWrap(padding, isDp);
    }

    // ---------------------------------------------------------------- range and selection

    public void setYearRange(int startYear, int endYear) {
        // Accepts the years in either order: (2100, 1900) gives 1900 to 2100.
        this.startYear = Math.min(startYear, endYear);
        this.endYear = Math.max(startYear, endYear);
        refreshWheels();
    }

    public void setMinDate(Calendar minDate) {
        // Keeps the caller's Calendar object itself, so later changes to it take effect at the
        // next refresh.
        this.minDate = minDate;
        refreshWheels();
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        refreshWheels();
    }

    public void setSelectedYear(int year) {
        // refreshWheels pulls a year outside the offered span to its nearer end.
        selectedYear = year;
        refreshWheels();
    }

    /**
     * Selects a date given as "yyyy-MM-dd"; text of another form is ignored.
     */
    public void setChooseTime(String time) {
        try {
            // SimpleDateFormat is lenient by default, so "2024-02-30" selects March 1. Text that
            // does not parse throws ParseException, and the selection stays as it was.
            Date date = dateFormat.parse(time);
            if (date == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            refreshWheels();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    private int firstYear() {
        return minDate == null ? startYear : Math.max(startYear, minDate.get(Calendar.YEAR));
    }

    private int lastYear() {
        return maxDate == null ? endYear : Math.min(endYear, maxDate.get(Calendar.YEAR));
    }

    /**
     * Fills the three wheels for the range and keeps each selection inside what is offered.
     */
    private void refreshWheels() {
        int fromYear = firstYear();
        // Guards against an earliest date after the latest. With years 1900 to 2100, a minimum in
        // 2000 and a maximum in 1990, only 2000 is offered.
        int toYear = Math.max(fromYear, lastYear());
        selectedYear = clamp(selectedYear, fromYear, toYear);

        int fromMonth = 1;
        int toMonth = 12;
        // Months are limited only in the year of the earliest or latest date; other years offer 1
        // to 12.
        if (minDate != null && selectedYear == minDate.get(Calendar.YEAR)) {
            fromMonth = minDate.get(Calendar.MONTH) + 1;
        }
        if (maxDate != null && selectedYear == maxDate.get(Calendar.YEAR)) {
            toMonth = maxDate.get(Calendar.MONTH) + 1;
        }
        toMonth = Math.max(fromMonth, toMonth);
        selectedMonth = clamp(selectedMonth, fromMonth, toMonth);

        Calendar month = Calendar.getInstance();
        // clear() and day 1 make getActualMaximum depend only on year and month: February 2024
        // gives 29, February 2023 gives 28.
        month.clear();
        month.set(selectedYear, selectedMonth - 1, 1);
        int fromDay = 1;
        int toDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (minDate != null && selectedYear == minDate.get(Calendar.YEAR) && selectedMonth == minDate.get(Calendar.MONTH) + 1) {
            fromDay = minDate.get(Calendar.DAY_OF_MONTH);
        }
        if (maxDate != null && selectedYear == maxDate.get(Calendar.YEAR) && selectedMonth == maxDate.get(Calendar.MONTH) + 1) {
            // Takes the smaller of the month length and the latest date's day.
            toDay = Math.min(toDay, maxDate.get(Calendar.DAY_OF_MONTH));
        }
        toDay = Math.max(fromDay, toDay);
        selectedDay = clamp(selectedDay, fromDay, toDay);

        fill(yearWv, fromYear, toYear, selectedYear);
        fill(monthWv, fromMonth, toMonth, selectedMonth);
        fill(dayWv, fromDay, toDay, selectedDay);
    }

    private static void fill(WheelView<Integer> wheel, int from, int to, int selected) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        // Skips setData when the values are unchanged, because setData stops any running scroll
        // and requests a layout.
        if (!values.equals(wheel.getData())) {
            wheel.setData(values);
        }
        // Positions count from the first value. With days 5 to 31 and day 8 chosen, the position
        // is 3.
        wheel.setSelectedItemPosition(selected - from);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void notifySelected() {
        if (onDateSelectedListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the reported Date is at local midnight.
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, selectedDay);
        onDateSelectedListener.onDateSelected(this, selectedYear, selectedMonth, selectedDay, calendar.getTime());
    }
}
