// Stand-in for the list-visibility-utils ListItem (plus isVideo): one list entry whose view can be measured, activated and deactivated.
package unnamed;

import android.view.View;

public interface VideoItem {
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);

    boolean isVideo();
}
