/*
 * Turns AppBarLayout offset callbacks into two flags for a CoordinatorListener: whether the bar is
 * fully expanded and whether it is fully collapsed.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

// 通知是否完全展开以及是否完全折叠
final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CoordinatorListener listener;

    AppBarOffsetListener(CoordinatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means no scroll, and it only grows more negative as the bar collapses.
        final boolean normal = i >= 0;
        // With a total scroll range of 300, an offset of -300 gives 0 and counts as collapsed,
        // while -299 gives 1 and does not.
        final boolean collapsing = appBarLayout.getTotalScrollRange() + i <= 0;
        listener.onCoordinatorUpdate(normal, collapsing);
    }
}
