/*
 * Holds the shared state of a route animation: two animator sets, a primary and a secondary
 * polyline, and the options used to draw them. The listener classes read and change these public
 * fields when their animations end. reset stops both sets and takes both lines off the map.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.AnimatorSet;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public final class RoutePolylineAnimator {
    @NonNull
    public final Context context;
    public AnimatorSet firstAnimator;
    public AnimatorSet secondAnimator;
    public Polyline secondaryPolyline;
    public Polyline primaryPolyline;
    public PolylineOptions polylineOptions;

    /**
     * Null fields are skipped, so reset can run before any setup.
     */
    public final void reset() {

        if(firstAnimator != null) {
            // end() before cancel() lets end listeners run now, so a listener may start
            // secondAnimator, which the next block stops.
            firstAnimator.end();
            firstAnimator.cancel();
        }

        // Runs after the first set is stopped, so it also ends a second set just started by the
        // first set's end listeners.
        if(secondAnimator != null) {
            secondAnimator.end();
            secondAnimator.cancel();
        }

        // The removed polylines stay referenced in their fields.
        if(primaryPolyline != null) primaryPolyline.remove();
        if(secondaryPolyline != null) secondaryPolyline.remove();

        // Only polylineOptions is cleared; the animator and polyline fields keep their old
        // objects.
        if(polylineOptions != null) polylineOptions = null;
    }

    public RoutePolylineAnimator(@NonNull Context context) {
        this.context = context;
    }
}
