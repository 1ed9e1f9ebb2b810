/*
 * Shows or hides parts of the map screen's overlay from one observed value, choosing what to do by
 * the `mode` fixed at construction. Mode 0 takes a `LocationMapFooter` and fills or hides the
 * prompt layout. Mode 1 takes an integer offset: it lifts the location buttons, bottom search bar,
 * GPS message and prompt by that amount, and pads the map to match. Any other mode takes a
 * `MessageData` for the GPS message card. Every branch reads and writes views through
 * `fragment.binding`, so the fragment's binding must exist whenever a value arrives.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setDataWithGoneOnNull

/**
 * Each instance must observe data whose value type matches its `mode`, because every branch casts
 * the value with a nullable cast that lets null through but throws `ClassCastException` on any
 * other type.
 */
class MapFooterObserver(val fragment: LocationMapFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                val data = o as LocationMapFooter?
                if (data != null) {
                    // The prompt title and subtitle are always drawn in white, whatever the footer
                    // data holds.
                    fragment.binding.promptLayout.visibility = View.VISIBLE
                    fragment.binding.promptTitle.setData(
                        ZTextData.Companion.create(
                            24,
                            data.title, textColor = R.color.sushi_white
                        )
                    )
                    fragment.binding.promptSubtitle.setData(
                        ZTextData.Companion.create(
                            21,
                            data.subtitle, textColor = R.color.sushi_white
                        )
                    )
                } else {
                    // A null footer hides the whole prompt, and its last title and subtitle stay
                    // in the views.
                    fragment.binding.promptLayout.visibility = View.GONE
                }
            }
            1 -> {
                val translationY = o as Int?
                if (translationY != null && translationY != 0) {

                    // When following the current location, both location buttons appear together,
                    // but only once `userLocation` is known.
                    if (fragment.followCurrentLocation) {
                        if (fragment.userLocation == null) {
                            fragment.binding.myLocationV2.visibility = View.GONE
                            fragment.binding.myLocationV3.visibility = View.GONE
                        } else {
                            fragment.binding.myLocationV2.visibility = View.VISIBLE
                            fragment.binding.myLocationV3.visibility = View.VISIBLE
                        }
                    } else {
                        // Otherwise exactly one button shows: V2 when the search bar is not at the
                        // bottom, V3 when it is. Missing search-bar config counts as not at the
                        // bottom.
                        val searchBarData =
                            fragment.interactionRef?.get()?.getSearchViewModel()?.searchBarConfigData?.value
                        val searchOnBottom = searchBarData?.searchBarOnBottom == true
                        fragment.binding.myLocationV2.visibility =
                            if (!searchOnBottom) View.VISIBLE else View.GONE
                        fragment.binding.myLocationV3.visibility =
                            if (!searchOnBottom) View.GONE else View.VISIBLE
                    }

                    // The offset is negated so a positive value moves the views up, for example
                    // 200 gives a `translationY` of -200 pixels. The `!!` cannot fail, because
                    // null was ruled out above.
                    val transY = -1 * translationY!!

                    fragment.binding.myLocationV2.animate()?.translationY(transY.toFloat())
                    fragment.binding.searchBarBottom.animate()?.translationY(transY.toFloat())
                    fragment.binding.myLocationV3.animate()?.translationY(transY.toFloat())

                    fragment.binding.gpsMessageLayout.animate()?.translationY(transY.toFloat())

                    fragment.binding.promptLayout.animate().translationY(transY.toFloat())

                    // Map padding is applied only when the child fragment at `R.id.map` has a view
                    // that holds `R.id.mapview`. The same offset pads top and bottom, so 200 gives
                    // 200 pixels on each side.
                    val childFrag =
                        fragment.childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment?
                    childFrag?.let {
                        it.view?.let {
                            if (it.findViewById<CustomMapView>(R.id.mapview) != null) {
                                fragment.map.setPadding(0, translationY, 0, translationY)
                            }
                        }

                    }

                } else {
                    // A null or zero offset makes the buttons INVISIBLE, so they keep their layout
                    // space. The other views keep whatever translation they were last given.
                    fragment.binding.myLocationV2.visibility = View.INVISIBLE
                    fragment.binding.myLocationV3.visibility = View.INVISIBLE
                }
            }
            else -> {
                val data = o as MessageData?
                data?.let {
                    fragment.binding.gpsMessageLayout.visibility = View.VISIBLE
                    fragment.binding.gpsMessageSubtitle.setDataWithGoneOnNull(it.subtitle)
                    fragment.binding.gpsMessageTitle.setDataWithGoneOnNull(it.title)
                    // A missing `bgColor` falls back to black 500. If the fragment has no context
                    // or the colour does not resolve, the card keeps its previous background.
                    fragment.context?.let { context ->
                        getColorFromData(
                            context,
                            it.bgColor ?: ColorData("black", "500")
                        )
                    }?.let {
                        ViewUtils.setBackgroundWithCornerRadius(
                            ResourceUtils.getDimension(R.dimen.corner_radius_base),
                            it.toInt(),
                            fragment.binding.gpsMessageTextLayout
                        )
                    }
                } ?: run {
                    // Null hides the GPS message layout, and its old title and subtitle are left
                    // in place.
                    fragment.binding.gpsMessageLayout.visibility = View.GONE
                }
            }
        }
    }
}
