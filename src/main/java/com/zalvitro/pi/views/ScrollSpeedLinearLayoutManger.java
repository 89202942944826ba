/*
 * LinearLayoutManager whose smoothScrollToPosition runs through a ScrollSpeedScroller built with
 * this manager and the RecyclerView's context; scrollSpeed is package-visible and defaults to
 * 0.03.
 */
package com.zalvitro.pi.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动速度可以改变的LayoutManger
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    float scrollSpeed = 0.03f;
    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    //设置滑动到指定位置
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position){

        RecyclerView.SmoothScroller smoothScroller = new ScrollSpeedScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
