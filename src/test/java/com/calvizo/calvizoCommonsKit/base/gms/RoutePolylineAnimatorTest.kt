/*
 * A single test wires a RoutePolylineAnimator by hand. The primary line is the three-point route
 * in black, the secondary (highlight) line is a one-point light grey line, and there are two
 * AnimatorSets with the kit's listeners. It starts the first set and calls reset at once. The
 * highlight must end with DKGRAY and the full route, the second set must not be running, and the
 * map and polylineOptions must both be cleared. Together these show that reset lets the end
 * listeners run while the lines still exist and only then removes them.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import com.application.zomato.tabbed.home.HomeAnimatorUpdateListener
import com.google.android.gms.maps.StandInGoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The route line's animation on the map, with the kit's own listeners: the highlight line fades to its colour and
 * then takes the route's shape, the loop hands on to the second animation, and a reset ends both before the lines go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RoutePolylineAnimatorTest {

    @Test
    fun resetEndsTheRunningAnimationsWithTheLinesStillOnTheMapThenRemovesThem() {
        val standIn = StandInGoogleMap()
        val route = listOf(LatLng(12.90, 77.60), LatLng(12.95, 77.62), LatLng(12.97, 77.64))
        val holder = RoutePolylineAnimator(RuntimeEnvironment.getApplication())
        holder.polylineOptions = PolylineOptions().addAll(route).color(Color.BLACK)
        holder.primaryPolyline = standIn.map.addPolyline(holder.polylineOptions)
        holder.secondaryPolyline = standIn.map.addPolyline(PolylineOptions().add(route[0]).color(Color.LTGRAY))
        // The highlight is the second line added, at index 1; the test keeps its own reference
        // because reset may clear the holder's.
        val highlight = standIn.polylines[1]

        val fade = ValueAnimator.ofArgb(Color.LTGRAY, Color.DKGRAY).setDuration(1_000)
        fade.addUpdateListener(HomeAnimatorUpdateListener(holder, 1))
        // This end listener applies DKGRAY, so the colour asserted later shows that the fade was
        // ended rather than dropped.
        fade.addListener(PolylineColorEndListener(holder, Color.DKGRAY))
        // The loop listener on the first set is what hands control on to secondAnimator.
        holder.firstAnimator = AnimatorSet().apply { play(fade); addListener(AnimatorSetLoopListener(holder)) }
        val grow = ValueAnimator.ofFloat(0f, 1f).setDuration(1_000)
        holder.secondAnimator = AnimatorSet().apply { play(grow); addListener(PolylinePointsEndListener(holder)) }

        holder.firstAnimator.start()
        // The main looper is paused, so no animation frames run between start and reset and the
        // fade is still mid-run when reset is called.
        holder.reset()

        assertEquals(Color.DKGRAY, highlight.color)
        // The highlight carrying the whole route shows that the second set's
        // PolylinePointsEndListener took effect before the lines were removed.
        assertEquals(route, highlight.points)
        assertFalse(holder.secondAnimator.isRunning)
        // Once the listeners have run, every polyline must be gone from the map and the options
        // must be cleared.
        assertTrue(standIn.polylines.isEmpty())
        assertNull(holder.polylineOptions)
    }
}
