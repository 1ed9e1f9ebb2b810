/*
 * Chains two animations: when the animation it listens to ends, it starts the secondAnimator of
 * the shared RoutePolylineAnimator. Its other callbacks do nothing.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class AnimatorSetLoopListener implements Animator.AnimatorListener {
    /**
     * The field is read when the end callback runs, so a secondAnimator swapped in later is the
     * one started.
     */
    public final RoutePolylineAnimator holder;

    public AnimatorSetLoopListener(RoutePolylineAnimator routePolylineAnimator) {
        this.holder = routePolylineAnimator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // secondAnimator must be set by now, or this throws NullPointerException; a cancelled
        // Animator also reaches onAnimationEnd, so cancelling still starts it.
        this.holder.secondAnimator.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
