package com.zalvitro.pi.views.itemcalculator.scrollgetter;

import android.view.View;

/**
 * Tells from successive scroll callbacks whether the list moves up (content goes up, later items
 * come in) or down, and reports each change of direction to the listener.
 */
public class ScrollDirectionDetector {

    private final Listener listener;
    private int oldTop;
    private int oldFirstVisibleItem;
    private ScrollDirection oldScrollDirection;

    public ScrollDirectionDetector(Listener listener) {
        this.listener = listener;
    }

    public void onDetectedListScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem) {
        View view = itemsPositionGetter.getChildAt(0);
        int top = view == null ? 0 : view.getTop();
        if (firstVisibleItem == oldFirstVisibleItem) {
            if (top > oldTop) {
                onScrollDown();
            } else if (top < oldTop) {
                onScrollUp();
            }
        } else if (firstVisibleItem < oldFirstVisibleItem) {
            onScrollDown();
        } else {
            onScrollUp();
        }
        oldTop = top;
        oldFirstVisibleItem = firstVisibleItem;
    }

    private void onScrollDown() {
        if (oldScrollDirection != ScrollDirection.DOWN) {
            oldScrollDirection = ScrollDirection.DOWN;
            listener.onScrollDirectionChanged(ScrollDirection.DOWN);
        }
    }

    private void onScrollUp() {
        if (oldScrollDirection != ScrollDirection.UP) {
            oldScrollDirection = ScrollDirection.UP;
            listener.onScrollDirectionChanged(ScrollDirection.UP);
        }
    }

    public interface Listener {
        void onScrollDirectionChanged(ScrollDirection scrollDirection);
    }

    public enum ScrollDirection {
        UP, DOWN
    }
}
