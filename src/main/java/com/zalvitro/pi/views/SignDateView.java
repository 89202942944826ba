/*
 * Sign-in calendar widget: inflates a layout that holds a week grid and a date grid, and fills
 * each one from an adapter built with this view. init works out item width and spacing from the
 * screen size. setData swaps in the labels, day states, selected index and listener, then notifies
 * only the date adapter, leaving the week grid as it is.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zalvitro.databinding.R;

import java.util.ArrayList;
import java.util.List;

public class SignDateView extends LinearLayout {
    public SignDateView(Context context) {
        super(context);
        init();
    }

    public SignDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * These are public, static and not final, so a change made anywhere applies to every instance.
     */
    public static int DEFAULT_SPAN = 2;
    public static int CURRENT_INDEX = 0;
    public static int MIN_SPAN = 1;
    public static int MAX_DAYS = 100;
    float itemWidth = 32.0f;
    List<String> labels = new ArrayList<>();
    List<Integer> dayStates = new ArrayList<>();
    int selectedIndex;
    OnSelectIndexListener listener;

    public interface OnSelectIndexListener {
        void OnSelectIndex(int index, int daySize);
    }

    private GridView weekGrid, dateGrid;
    private float horizontalSpacing = 16.00f;
    private float verticalSpacing = 12.00f;

    private void init() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Each size is a fraction of the screen; e.g. on a 1080x2340 display the item width is
        // 1080*0.0853 ≈ 92.1px, the horizontal spacing ≈ 46.0px and the vertical spacing ≈ 41.9px,
        // and the spacings are truncated to int when applied.
        itemWidth = metrics.widthPixels * 0.0853f;
        horizontalSpacing = metrics.widthPixels * 0.0426f;
        verticalSpacing = metrics.heightPixels * 0.0179f;
        View v = View.inflate(this.getContext(), R.layout.include_sign_date_view, this);

        weekGrid = v.findViewById(R.id.week_grid);
        dateGrid = v.findViewById(R.id.date_grid);

        // Only the date grid gets vertical spacing.
        dateGrid.setHorizontalSpacing((int) horizontalSpacing);
        dateGrid.setVerticalSpacing((int) verticalSpacing);
        weekGrid.setHorizontalSpacing((int) horizontalSpacing);

        // Both adapters are final fields whose initialisers run before any constructor body, so
        // they already exist when init attaches them.
        weekGrid.setAdapter(weekAdapter);
        dateGrid.setAdapter(dateAdapter);
    }

    /**
     * The lists are kept by reference, not copied, so later changes the caller makes to them show
     * on screen only after the date adapter is refreshed again.
     */
    public void setData(List<String> labels, List<Integer> states, int selectedIndex, OnSelectIndexListener listener) {
        this.labels = labels;
        this.dayStates = states;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        //刷新页面
        dateAdapter.notifyDataSetChanged();
    }


    private final BaseAdapter dateAdapter = new SignDateAdapter(this);

    private final BaseAdapter weekAdapter = new WeekGridAdapter(this);
}
