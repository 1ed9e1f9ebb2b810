/*
 * Supplies Google Maps with a custom info window for each marker by matching the marker's title
 * against the ids in the marker data list. A GENERIC marker whose info-window title is non-blank
 * is drawn into one shared MarkerInfoWindowView, which is refilled on every call. Every other case
 * gets a transparent placeholder view. Both views are built once in init and reused for all
 * markers.
 */
package com.zomato.crystal.adapters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerData
import com.zomato.crystal.data.MarkerInfoWindowData
import com.zomato.crystal.data.MarkerType
import com.zomato.crystal.view.MarkerInfoWindowView

class MarkerInfoWindowAdapter(
    context: Context,
    private val markerDataList: List<MarkerData>,
) : GoogleMap.InfoWindowAdapter {
    // Transparent view returned when a marker has nothing to show
    private val placeholderView: View

    private val infoWindowView: MarkerInfoWindowView

    init {
        placeholderView = View(context)
        placeholderView.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_transparent),
        )
        infoWindowView = MarkerInfoWindowView(context)
    }

    /**
     * getInfoWindow never returns null, so Maps does not fall back to this method.
     */
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        // The match is case-sensitive and takes the first hit, so duplicate ids resolve to the
        // earliest entry in the list.
        val markerData = markerDataList.firstOrNull { it.id.equals(marker.title, ignoreCase = false) }
        // A marker with no matching entry, or with a blank info-window title, stops here. This
        // also means markerData is non-null below.
        if (markerData?.infoWindowData?.title?.text.isNullOrBlank()) return placeholderView
        return markerData?.let {
            when (it.type) {
                MarkerType.GENERIC -> {
                    infoWindowView.apply {
                        // The view is shared, so each call overwrites whatever was shown for the
                        // previous marker. The info-window fields are repacked as the top-level
                        // title and colours of a fresh MarkerData.
                        setData(
                            MarkerData(
                                title = it.infoWindowData?.title,
                                bgColor = it.infoWindowData?.bgColor,
                                borderColor = it.infoWindowData?.borderColor,
                                infoWindowData =
                                    MarkerInfoWindowData(
                                        rightIcon = it.infoWindowData?.rightIcon,
                                    ),
                            ),
                            false,
                            true,
                            null,
                        )
                    }
                }

                else -> placeholderView
            }
        }
    }
}
