/*
 * Once an animation it is attached to ends, cancels the animator stored in the BottomTabRound
 * passed to the constructor.
 */
package com.zalvitro.pi.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BottomTabRoundAnimEndListener extends AnimatorListenerAdapter {
    final BottomTabRound tab;

    BottomTabRoundAnimEndListener(BottomTabRound tab) {
        this.tab = tab;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tab.animator.cancel();
    }
}
