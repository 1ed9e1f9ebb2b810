/*
 * Behaves the same as AnimatorSetLoopListener: when its animation ends it starts the shared
 * RoutePolylineAnimator's secondAnimator, and the other callbacks are empty.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class AnimatorSetRestartListener implements Animator.AnimatorListener {
    /**
     * Shared animator state; no copy is taken, so the end callback sees the current fields.
     */
    public final RoutePolylineAnimator holder;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Runs on a normal end and also after cancel. secondAnimator must be non-null at that
        // point.
        this.holder.secondAnimator.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    public AnimatorSetRestartListener(RoutePolylineAnimator routePolylineAnimator) {
        this.holder = routePolylineAnimator;
    }
}
