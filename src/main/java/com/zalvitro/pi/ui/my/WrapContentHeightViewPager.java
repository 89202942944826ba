/*
 * ViewPager that sizes its height to one registered page: setViewForPosition records page views by
 * position, and onMeasure measures the current page with unlimited height and fixes the pager to
 * that height. resetHeight switches the current position and updates the layout params.
 */
package com.zalvitro.pi.ui.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {
    private int contentHeight;
    private int position;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A page measured at 480 px makes the pager measure EXACTLY 480 px; with no pages
        // registered, the parent's height spec passes through unchanged.
        if (pageViews.size() > position) {
            View view = pageViews.get(position);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            contentHeight = view.getMeasuredHeight();
        }
        int mode = pageViews.size() == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, mode);
    }

    public void resetHeight(int position) {
        this.position = position;
        if (pageViews.size() > position) {
            // contentHeight here still holds the height from the last measure pass;
            // setLayoutParams requests a layout, and the next onMeasure then measures the page at
            // the new position.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.contentHeight);
            } else {
                layoutParams.height = this.contentHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void setViewForPosition(View object, int position) {
        pageViews.put(position, object);
    }
}
