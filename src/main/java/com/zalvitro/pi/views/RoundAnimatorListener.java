/*
 * On animation end, cancels the tab's shared animator, reaching it through the tab's
 * package-visible animator field.
 */
package com.zalvitro.pi.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RoundAnimatorListener extends AnimatorListenerAdapter {
    final BottomActRound round;

    RoundAnimatorListener(BottomActRound round) {
        this.round = round;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        round.animator.cancel();
    }
}
