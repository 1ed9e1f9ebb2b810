package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The map pane of the tracking page; it tells its listener once the map has loaded. */
class CrystalMapFragment : Fragment() {

    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null

    /** Where the pane's delayed steps (after the camera settles) run: the main thread. */
    val handler = Handler(Looper.getMainLooper())

    private var mapLoaded = false

    fun isMapLoaded(): Boolean = mapLoaded

    fun onMapLoaded() {
        mapLoaded = true
        mapLoadedListener?.onMapLoaded()
    }

    /** Where a marker's info-window tap goes: its click action. */
    interface ActionListener {
        fun onAction(action: ActionItemData)

        /** An info window opened over a marker of the marker list. */
        fun onInfoWindowShown() {}
    }

    var actionListener: ActionListener? = null

    /** The markers whose info windows the page opens on its own (the rider's and the next stop's). */
    var primaryMarker: Marker? = null
    var secondaryMarker: Marker? = null

    /** The data of the destination's and the restaurant's markers, and of every other marker (by id). */
    var destinationMarkerData: MarkerData? = null
    var restaurantMarkerData: MarkerData? = null
    var markerDataList: List<MarkerData>? = null

    fun showPrimaryInfoWindow() {
        primaryMarker?.showInfoWindow()
    }

    fun showSecondaryInfoWindow() {
        secondaryMarker?.showInfoWindow()
    }

    /** A marker of the list opened its info window: the listener hears of it. */
    fun onInfoWindowShown() {
        actionListener?.onInfoWindowShown()
    }

    /** The map once it is ready. */
    var googleMap: GoogleMap? = null

    /**
     * The rider's marker, whose info window is placed beside it, clear of the other marker: the selected
     * marker (its data in [markerData]) or, with none selected, the default one. Each marker is drawn from its view;
     * [anchorView] is the rider marker's, [infoView] its info window's.
     */
    var markerPerson: Marker? = null
    var markerData: MarkerData? = null
    var defaultMarker: Marker? = null
    var selectedMarker: Marker? = null
    var infoView: View? = null
    var anchorView: View? = null
    var defaultMarkerView: View? = null
    var selectedMarkerView: View? = null

    /** What covers the map's top and bottom, in pixels. */
    var topPadding: Int = 0
    var bottomPadding: Int = 0

    /** The share of the screen, from each edge, where the rider's position rules out a side for its info window. */
    var boundaryRatio: Float = 0.3f

    /** The other marker's extent about its position, as shares of its view's width (each side) and height (above). */
    var markerWidthFactor: Float = 0.5f
    var markerHeightFactor: Float = 1.0f

    /** The info window's anchor on the rider's marker last set. */
    var anchorX: Float = 0.5f
    var anchorY: Float = 0.0f

    /**
     * How far the info window's centre sits beyond the rider marker's side, and its bottom beyond the marker's
     * bottom, as shares of the marker's width and height: half the window's width, and its height, so that the
     * window clears the marker.
     */
    fun getInfoWindowOffset(): Pair<Float, Float> {
        val markerWidth = anchorView?.width ?: 0
        val markerHeight = anchorView?.height ?: 0
        val infoWidth = infoView?.width ?: 0
        val infoHeight = infoView?.height ?: 0
        return Pair(
            if (markerWidth > 0) infoWidth / 2f / markerWidth else 0f,
            if (markerHeight > 0) infoHeight.toFloat() / markerHeight else 0f,
        )
    }

    /** Shows the rider's info window again, so that it takes its new anchor. */
    fun refreshInfoWindow() {
        markerPerson?.showInfoWindow()
    }

    /** The sides of the rider's marker its info window can take: above right, above left, below left, below right. */
    enum class Quadrants { First, Second, Third, Fourth }

    companion object {
        /**
         * The corners (top left, top right, bottom right, bottom left) of an info window of [infoWidth] by
         * [infoHeight] put in [quadrant] beside a marker of [markerWidth] by [markerHeight] whose bottom centre is
         * at ([x], [y]) on screen.
         */
        @JvmStatic
        fun getInfoWindowCorners(
            quadrant: Quadrants, x: Int, y: Int, infoWidth: Int, infoHeight: Int, markerWidth: Int, markerHeight: Int,
        ): List<Pair<Int, Int>> {
            val left = when (quadrant) {
                Quadrants.First, Quadrants.Fourth -> x + markerWidth / 2
                Quadrants.Second, Quadrants.Third -> x - markerWidth / 2 - infoWidth
            }
            val top = when (quadrant) {
                Quadrants.First, Quadrants.Second -> y - markerHeight - infoHeight
                Quadrants.Third, Quadrants.Fourth -> y
            }
            val right = left + infoWidth
            val bottom = top + infoHeight
            return listOf(Pair(left, top), Pair(right, top), Pair(right, bottom), Pair(left, bottom))
        }

        /** Whether none of [points] lies inside the rectangle spanned by [corners] (an empty one holds none). */
        @JvmStatic
        fun hasNoPointInside(points: List<Pair<Int, Int>>, corners: List<Pair<Int, Int>>): Boolean {
            if (corners.isEmpty()) return true
            val left = corners.minOf { it.first }
            val right = corners.maxOf { it.first }
            val top = corners.minOf { it.second }
            val bottom = corners.maxOf { it.second }
            return points.none { it.first in (left + 1) until right && it.second in (top + 1) until bottom }
        }
    }
}
