// Stand-in for the list-visibility-utils ListItemsVisibilityCalculator: receives the list's scroll events.
package unnamed;

import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;

public interface ScrollStateListener {
    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition);

    void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem, int visibleItemCount, int scrollState);
}
