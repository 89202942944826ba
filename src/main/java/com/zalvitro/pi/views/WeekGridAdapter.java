/*
 * Feeds a grid seven fixed weekday labels, one cell per label, each as wide as the calendar view's
 * item width so the heads line up over the day columns.
 */
package com.zalvitro.pi.views;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Weekday heads of the sign-in calendar, Sunday first like its day cells.
 */
class WeekGridAdapter extends BaseAdapter {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    final SignDateView view;

    WeekGridAdapter(SignDateView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        // Always seven, one per entry of WEEK, whatever the calendar shows.
        return WEEK.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEK[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // The width comes from the owning calendar view's itemWidth, cut to whole pixels; it is
        // set again on every call, so a reused cell follows a changed width.
        textView.setLayoutParams(new AbsListView.LayoutParams((int) view.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#99FFFFFF"));
        textView.setText(WEEK[position]);
        return textView;
    }
}
