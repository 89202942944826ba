/*
 * Builds one square TextView per entry of the owning view's labels, sized by itemWidth and styled
 * from the entry at the same position in dayStates. The shown day is the text after the last '月'
 * with a leading zero removed, and "null" gives an empty cell with no background that cannot be
 * tapped. Taps pass the view's selectedIndex and the cell position to the view's listener.
 */
package com.zalvitro.pi.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Day cells of the sign-in calendar. A label is the month prefix ("2024年05月") plus the day, or
 * plus "null" for a blank cell. The state decides the look: MIN_SPAN signed (filled), CURRENT_INDEX
 * not signed (ring), DEFAULT_SPAN out of range (grey, not tappable); MAX_DAYS added marks the
 * selected cell. A tap on a tappable cell reports the view's tag and the cell index.
 */
class SignDateAdapter extends BaseAdapter {
    private static final int COLOR_SIGNED = Color.parseColor("#E9DAC6");
    private static final int COLOR_TEXT = Color.WHITE;
    private static final int COLOR_DISABLED = Color.parseColor("#66FFFFFF");
    private static final int COLOR_SELECTED = Color.parseColor("#FF8300");

    final SignDateView view;

    SignDateAdapter(SignDateView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return view.labels == null ? 0 : view.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return view.labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; its size, text, background, listener and clickable flag
        // are all set again below, so nothing carries over from its old position.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int size = (int) view.itemWidth;
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);

        String label = view.labels.get(position);
        int split = label.lastIndexOf('月');
        // Example: "2024年05月07" gives "07", which becomes "7"; a label without '月' is used whole.
        String day = split >= 0 ? label.substring(split + 1) : label;
        if ("null".equals(day)) {
            day = "";
        } else if (day.startsWith("0")) {
            day = day.substring(1);
        }
        cell.setText(day);

        // Positions past the end of dayStates count as DEFAULT_SPAN, so those cells are faded and
        // untappable.
        int state = position < view.dayStates.size() ? view.dayStates.get(position) : SignDateView.DEFAULT_SPAN;
        // Selection is stored as the base state plus MAX_DAYS, so any value from MAX_DAYS up
        // counts as selected and subtracting MAX_DAYS gives the base state back.
        boolean selected = state >= SignDateView.MAX_DAYS;
        if (selected) {
            state -= SignDateView.MAX_DAYS;
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // 1.5 dp in pixels, truncated; at density 2 it is 3 px, and the selected ring is 6 px.
        int stroke = (int) (view.getResources().getDisplayMetrics().density * 1.5f);
        if (state == SignDateView.MIN_SPAN) {
            background.setColor(COLOR_SIGNED);
            cell.setTextColor(Color.parseColor("#333333"));
        } else if (state == SignDateView.CURRENT_INDEX) {
            background.setColor(Color.TRANSPARENT);
            background.setStroke(stroke, COLOR_SIGNED);
            cell.setTextColor(COLOR_TEXT);
        } else {
            background.setColor(Color.TRANSPARENT);
            cell.setTextColor(COLOR_DISABLED);
        }
        if (selected) {
            // This replaces any ring set above, so a selected cell shows only the orange ring over
            // its fill.
            background.setStroke(stroke * 2, COLOR_SELECTED);
        }
        cell.setBackground(day.isEmpty() ? null : background);

        boolean tappable = !day.isEmpty() && state != SignDateView.DEFAULT_SPAN;
        // The listener is read when the tap happens, so a listener set after binding still gets
        // taps.
        cell.setOnClickListener(tappable ? v -> {
            if (view.listener != null) {
                view.listener.OnSelectIndex(view.selectedIndex, position);
            }
        } : null);
        // Setting a null click listener does not clear the clickable flag, so a recycled cell that
        // was tappable is switched off here.
        cell.setClickable(tappable);
        return cell;
    }
}
