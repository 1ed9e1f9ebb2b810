package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The tracking page's map area: the map pane, its directions button and the offers shown over it. */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MapLoadedListener {
        fun onMapLoaded()
    }

    var mapFragment: CrystalMapFragment? = null

    val directionsButton: View = View(context).also { addView(it) }

    var shouldHideOffers = true

    /** What the map shows (the page's markers and route), as the page last sent it. */
    var mapData: Pair<*, *>? = null
        private set

    fun setMapData(data: Pair<*, *>?) {
        mapData = data
        requestLayout()
    }

    /** Draws what the map shows again. */
    fun refreshMap() = setMapData(mapData)

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun resetMapState() {
        shouldHideOffers = true
        scaleX = 1f
        scaleY = 1f
    }

    /** Moves the camera to the page's bounds; [onMoved] runs once it settles, [onCancelled] if it is cut short. */
    fun moveCamera(onMoved: Runnable, onCancelled: Runnable) {
        if (isAttachedToWindow) post(onMoved) else onCancelled.run()
    }

    fun setOnMapLoadedCallback(callback: MapLoadedListener) {
        val fragment = mapFragment
        if (fragment == null || fragment.isMapLoaded()) callback.onMapLoaded() else fragment.mapLoadedListener = callback
    }
}
