/*
 * Applies observed map data to the fragment, with the `mode` fixed at construction choosing what
 * the value is. Mode 0 takes `LatLngBounds`: it clears the map, and while `shouldFitBounds` is set
 * it moves the camera once to fit those bounds. Mode 1 takes the pin address string, shows it in
 * the POI label, and animates the label's width change. Any other mode takes `MessageData` and
 * fills the pin message card's texts and background colours. Each cast is nullable, so the
 * observed value must be null or of the mode's type.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.camera2.internal.j1
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.CaseDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.MessageData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setDataWithGoneOnNull

class MapUpdateObserver(val fragment: LocationMapFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                val data = o as LatLngBounds?
                if (data != null) {
                    // Runs for every non-null bounds, even when the camera is not moved.
                    fragment.map.clear()
                    if (!fragment.hasBounds) {
                        fragment.hasBounds = true
                    }

                    // The three camera listeners are detached for the instant move and then
                    // reattached. `isProgrammaticCameraMove` is set first and left true.
                    // `newLatLngBounds` with padding needs a map view that has already been laid
                    // out.
                    if (fragment.shouldFitBounds) {
                        fragment.map.setOnCameraIdleListener(null)
                        fragment.map.setOnCameraMoveStartedListener(null)
                        fragment.map.setOnCameraMoveListener(null)
                        fragment.isProgrammaticCameraMove = true
                        // The 160 is padding in pixels kept between the bounds and each edge of
                        // the map view.
                        fragment.map.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                data,
                                160
                            )
                        )
                        fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
                        fragment.map.setOnCameraMoveStartedListener(CaseDispatcher(13, fragment))
                        fragment.map.setOnCameraMoveListener(j1(fragment, 27))
                        // Cleared so that later bounds only clear the map and leave the camera
                        // where it is.
                        fragment.shouldFitBounds = false
                    }
                }
            }
            1 -> {
                // A null address also clears the label text.
                val pinAddress = o as String?

                fragment.binding.poiTitlePinV2.text = pinAddress
                val showPinLayout = (pinAddress != null)

                // The transition is begun on `poiLayoutV2` before the layout params change, so the
                // 100 ms `AutoTransition` animates the resize.
                val transition = AutoTransition()
                transition.duration = 100

                fragment.binding.poiLayoutV2?.let {
                    TransitionManager.beginDelayedTransition(it, transition)
                }

                // With an address the label wraps its text. Without one, its width drops to 0 and
                // its height to `dimen_11`.
                if (showPinLayout) {
                    fragment.binding.poiTitlePinV2.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                } else {
                    fragment.binding.poiTitlePinV2.layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11)
                        )
                }
            }
            else -> {
                // A null value changes nothing here, so the pin message card keeps its last state.
                val data = o as MessageData?
                if (data != null) {
                    fragment.binding.pinMessageLayout.visibility = View.VISIBLE

                    fragment.binding.let {
                        it.pinTitle.setDataWithGoneOnNull(data.title)
                        it.pinSubtitle.setDataWithGoneOnNull(data.subtitle)
                        it.pinErrorText.setDataWithGoneOnNull(data.errorData?.errorText)
                    }

                    // Used as the corner radius for both halves of the card.
                    val spacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)

                    // Without error data, or when a colour can't be resolved, a single rounded background is used
                    if (data.errorData?.let { errorData ->
                            fragment.binding.pinMessageErrorTextLayout.visibility = View.VISIBLE
                            // In the error case, the error strip gets `spacing` on the first four
                            // values of the radii array, and the message block gets it on the last
                            // four, mirroring each other. The pin triangle takes the message
                            // colour, not the error colour.
                            fragment.context?.let { context ->
                                getColorFromData(context, errorData.errorBgColor)
                            }?.let {

                                ViewUtils.setBackgroundWithCornerRadii(
                                    it.toInt(),
                                    fragment.binding.pinMessageErrorTextLayout,
                                    floatArrayOf(
                                        spacing, spacing, spacing, spacing, 0F, 0F, 0F, 0F
                                    )
                                )

                                fragment.context?.let { context ->
                                    getColorFromData(context, data.bgColor)
                                }?.let {
                                    fragment.binding.mapPinTriangle.setColor(it.toInt())
                                    ViewUtils.setBackgroundWithCornerRadii(
                                        it.toInt(),
                                        fragment.binding.pinMessageTextLayout,
                                        floatArrayOf(
                                            0F, 0F, 0F, 0F, spacing, spacing, spacing, spacing
                                        )
                                    )
                                }
                            }
                        } == null) {
                        // This branch also runs when error data exists but either colour fails to
                        // resolve, which hides the error strip that was just made visible.
                        fragment.binding.pinMessageErrorTextLayout.visibility = View.GONE
                        fragment.context?.let { context ->
                            getColorFromData(context, data.bgColor)
                        }?.let {
                            fragment.binding.mapPinTriangle.setColor(it.toInt())
                            // A single radius equal to `spacing` rounds all corners of the message
                            // block when there is no error strip.
                            ViewUtils.setBackgroundWithCornerRadius(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                                it.toInt(),
                                fragment.binding.pinMessageTextLayout
                            )
                        }
                    }
                }
            }

        }
    }

}
