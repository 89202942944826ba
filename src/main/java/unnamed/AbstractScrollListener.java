/*
 * Splits each list scroll event into two steps. First, the first visible position goes to a
 * ScrollDirectionDetector, which reports back to this same object as its Listener. Then the scroll
 * state picks a hook that subclasses supply: touch scrolling calls onTouchScroll, flinging calls
 * onFling, and any other state runs only the direction check.
 */
package unnamed;

import android.widget.AbsListView.OnScrollListener;

import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ScrollDirectionDetector;

public abstract class AbstractScrollListener implements ScrollStateListener, ScrollDirectionDetector.Listener {

    private final ScrollDirectionDetector scrollDetector;

    public AbstractScrollListener() {
        scrollDetector = new ScrollDirectionDetector(this);
    }

    @Override
    public void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        // Runs before the state switch, so direction callbacks come ahead of either hook.
        scrollDetector.onDetectedListScroll(itemsPositionGetter, firstVisibleItem);

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                onTouchScroll(itemsPositionGetter);
                break;
            }
            case OnScrollListener.SCROLL_STATE_FLING: {
                onFling(itemsPositionGetter);
                break;
            }
        }
    }

    protected abstract void onFling(ItemsPositionGetter view);

    protected abstract void onTouchScroll(ItemsPositionGetter view);
}
