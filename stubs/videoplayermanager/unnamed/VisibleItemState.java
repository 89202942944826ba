// Stand-in for the list-visibility-utils ListItemData (adapted): the position and view of the active item, with its pause flags.
package unnamed;

import android.view.View;

public class VisibleItemState {
    private int index = -1;
    private View view;
    private boolean mostVisibleItemChanged;
    private boolean paused;
    private boolean pausedView;

    public VisibleItemState fillWithData(int index, View view) {
        this.index = index;
        this.view = view;
        return this;
    }

    public void clearData() {
        index = -1;
        view = null;
        mostVisibleItemChanged = false;
        paused = false;
        pausedView = false;
    }

    public int getIndex() {
        return index;
    }

    public View getView() {
        return view;
    }

    public boolean isMostVisibleItemChanged() {
        return mostVisibleItemChanged;
    }

    public void setMostVisibleItemChanged(boolean mostVisibleItemChanged) {
        this.mostVisibleItemChanged = mostVisibleItemChanged;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPausedView() {
        return pausedView;
    }

    public void setPausedView(boolean pausedView) {
        this.pausedView = pausedView;
    }
}
