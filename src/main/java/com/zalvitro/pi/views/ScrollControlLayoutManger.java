/*
 * LinearLayoutManager whose scrolling can be switched off: while scrollEnabled is false both
 * scroll checks report false, so the RecyclerView does not scroll on either axis. While it is
 * true, the orientation inherited from the superclass decides which axis can scroll.
 */
package com.zalvitro.pi.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可控制是否滑动的LayoutManger
 */
public class ScrollControlLayoutManger extends LinearLayoutManager {
    // 默认允许滑动
    private boolean scrollEnabled = true;

    public ScrollControlLayoutManger(Context context) {
        super(context);
    }

    public ScrollControlLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    /**
     * 设置是否允许滑动
     *
     * @param enabled
     */
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
