/*
 * Smooth scroller that asks its layout manager for the scroll direction and reads the manager's
 * scrollSpeed whenever the speed per pixel is computed.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller whose speed (milliseconds per dp) is the layout manager's scrollSpeed.
 */
class ScrollSpeedScroller extends LinearSmoothScroller {
    final ScrollSpeedLinearLayoutManger manager;

    ScrollSpeedScroller(ScrollSpeedLinearLayoutManger manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Dividing by density turns milliseconds per dp into milliseconds per pixel; e.g. 2 at
        // density 3 gives about 0.67.
        return manager.scrollSpeed / displayMetrics.density;
    }
}
