// Stand-in for the list-visibility-utils ScrollDirectionDetector: tells the listener when the list turns between scrolling up and down.
package com.zalvitro.pi.views.itemcalculator.scrollgetter;

import android.view.View;

/**
 * Turns successive first-visible positions and the top of the first child into an up or down
 * direction, and reports only changes of direction.
 */
public class ScrollDirectionDetector {

    public interface Listener {
        void onScrollDirectionChanged(ScrollDirection scrollDirection);
    }

    public enum ScrollDirection {
        UP, DOWN
    }

    private final Listener listener;
    /**
     * -1 marks that no scroll has been seen yet, so the first call only stores a baseline.
     */
    private int oldFirstVisibleItem = -1;
    private int oldTop;
    /**
     * Starts null, so the first direction detected is always reported.
     */
    private ScrollDirection oldScrollDirection;

    public ScrollDirectionDetector(Listener listener) {
        this.listener = listener;
    }

    public void onDetectedListScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem) {
        View firstChild = itemsPositionGetter.getChildAt(0);
        // With no child the top counts as 0.
        int top = firstChild == null ? 0 : firstChild.getTop();
        if (oldFirstVisibleItem >= 0) {
            // Content moving down (first item earlier, or same item lower) means the user scrolls up.
            if (firstVisibleItem < oldFirstVisibleItem || (firstVisibleItem == oldFirstVisibleItem && top > oldTop)) {
                onScrollDirectionChanged(ScrollDirection.UP);
            } else if (firstVisibleItem > oldFirstVisibleItem || (firstVisibleItem == oldFirstVisibleItem && top < oldTop)) {
                onScrollDirectionChanged(ScrollDirection.DOWN);
            }
        }
        oldFirstVisibleItem = firstVisibleItem;
        oldTop = top;
    }

    private void onScrollDirectionChanged(ScrollDirection scrollDirection) {
        if (scrollDirection != oldScrollDirection) {
            oldScrollDirection = scrollDirection;
            listener.onScrollDirectionChanged(scrollDirection);
        }
    }
}
