package unnamed;

import android.view.View;

/**
 * A list item that plays a video while it is the active item.
 */
public interface ActivationListener {

    void playNewVideo(View currentView, int position);

    void stopPlayback();
}
