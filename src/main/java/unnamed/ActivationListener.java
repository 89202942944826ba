package unnamed;

import android.view.View;

/**
 * A list item that the auto-play helper can measure and make active as the list scrolls.
 */
public interface ActivationListener {

    /**
     * Percent (0-100) of the item's view that is visible.
     */
    int getVisibilityPercents(View currentView);

    void setActive(View newActiveView, int position);

    void deactivate(View currentView, int position);
}
