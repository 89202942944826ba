/*
 * Shared listener for every animator in a ViewAnimatorSet that turns per-view callbacks into one
 * group start and one group end. The first start is forwarded once. Ends are counted, and when the
 * count reaches the number of animators the group listener is told, the counters reset for the
 * next run and the set is notified.
 */
package unnamed;

import android.view.View;

class GroupAnimatorListener extends ViewAnimatorListenerAdapter {
    final ViewAnimatorSet group;
    private boolean started = false;
    private int endCount = 0;

    GroupAnimatorListener(ViewAnimatorSet group) {
        super();
        this.group = group;
    }

    void onEnd() {
        this.endCount = 0;
        this.started = false;
        this.group.onAnimationsEnded();
    }

    @Override
    public void onAnimationEnd(View view) {
        this.endCount++;
        // Example: with three animators, the third end fires the group end; views are passed as
        // null because the event is for the whole group.
        if (this.endCount == this.group.animators.size()) {
            ViewAnimatorListener listener = this.group.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            onEnd();
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if (!this.started) {
            this.started = true;
            ViewAnimatorListener listener = this.group.listener;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    }
}
