/*
 * When its animation ends, copies the secondary polyline's points onto the primary polyline of the
 * shared RoutePolylineAnimator. This is the reverse of the copy in PolylineColorEndListener. The
 * colours are not touched, and the other callbacks are empty.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class PolylinePointsEndListener implements Animator.AnimatorListener {
    public final RoutePolylineAnimator holder;

    public PolylinePointsEndListener(RoutePolylineAnimator routePolylineAnimator) {
        this.holder = routePolylineAnimator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        RoutePolylineAnimator routePolylineAnimator = this.holder;
        // Both polylines must be set at end time. setPoints replaces the primary's whole point
        // list; it does not append.
        routePolylineAnimator.primaryPolyline.setPoints(routePolylineAnimator.secondaryPolyline.getPoints());
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
