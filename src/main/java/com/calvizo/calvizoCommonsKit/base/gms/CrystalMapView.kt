package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The quick-delivery tracking page's map area: the map pane and its locate-me button. */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MapLoadedListener {
        fun onMapLoaded()
    }

    /** The views of the map area. */
    class Binding(val locateMeButton: View)

    var mapFragment: CrystalMapFragment? = null

    val binding = Binding(View(context).also { addView(it) })
}
