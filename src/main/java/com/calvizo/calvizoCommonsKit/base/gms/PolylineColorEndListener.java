/*
 * When its animation ends, gives the secondary polyline of the shared RoutePolylineAnimator a
 * final colour and copies the primary polyline's current points onto it. The two lines then
 * overlap exactly. Its other callbacks are empty.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class PolylineColorEndListener implements Animator.AnimatorListener {
    /**
     * ARGB colour passed to Polyline.setColor at end time; it is fixed for this listener.
     */
    public final int color;
    public final RoutePolylineAnimator polylineHolder;

    public PolylineColorEndListener(RoutePolylineAnimator routePolylineAnimator, int i2) {
        this.polylineHolder = routePolylineAnimator;
        this.color = i2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        RoutePolylineAnimator routePolylineAnimator = this.polylineHolder;
        // Both secondaryPolyline and primaryPolyline must exist when the animation ends, or this
        // throws NullPointerException.
        routePolylineAnimator.secondaryPolyline.setColor(this.color);
        // Reads the primary's points only at end time, so changes made to it during the animation
        // are carried over.
        routePolylineAnimator.secondaryPolyline.setPoints(routePolylineAnimator.primaryPolyline.getPoints());
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
