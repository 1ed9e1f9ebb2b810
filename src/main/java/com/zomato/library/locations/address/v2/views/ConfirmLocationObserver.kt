/*
 * Drives the map, confirm button and pin overlay of the confirm-location screen. It uses one
 * branch per caseId, fixed when the observer is built. Map-centre values go to the view model, and
 * picked coordinates go to the presenter through communicatorRef. Button data may also start the
 * pin animation. Branches 2, 4 and the fallback accept null, and the rest ignore it.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData

class ConfirmLocationObserver(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                // Only nullity is checked. Null returns early, and both true and false trigger a
                // refresh.
                _value as Boolean? ?: return
                with(fragment) { refreshLocation() }
            }
            1 -> {
                val it = _value as? Int ?: return
                with(fragment) { noContentView?.setNoContentViewType(it) }
            }
            2 -> {
                val buttonData = _value as ButtonData?
                with(fragment) { 
        // Report the map as ready when it is still moving outside the initial launch
        if (viewmodel.isMapMoving() &&
            (arguments?.getSerializable("init_model") as ConfirmLocationFragment.InitModel).isInitialLaunch.not()
        ) {
            // The "init_model" argument is read only when the map is moving, because of
            // short-circuit evaluation. In that case it must be present, or the non-null cast
            // throws.
            viewmodel.onMapReady()
        }
        confirmButton?.setButtonData(buttonData)
        // The animation needs both a valid location id and the feature flag. The id is reset to
        // the current time before the animator is built. This path requires non-null buttonData,
        // because its text is read with a non-null assertion.
        if (ViewAnimatorUtils.isLocationIdValid(viewmodel.getLocationId()) && ViewAnimatorUtils.isFeatureEnabled(
                "confirm_location"
            )) {
            viewmodel.setLocationId(System.currentTimeMillis())
            viewmodel.setPinAnimator(
                ViewAnimatorUtils.createPinAnimator(
                    overlayView,
                    ViewAnimatorUtils.pinOffsetStart,
                    ViewAnimatorUtils.pinOffsetEnd,
                    "confirm_location",
                    buttonData!!.text
                )
            )
        } else {
            // Without the animation the overlay is hidden instead.
            overlayView?.visibility = View.GONE
        }
    }
            }
            3 -> {
                val latLng = _value as? ZLatLng ?: return
                with(fragment) { viewmodel.onMapCentered(latLng) }
            }
            4 -> {
                // Null coordinates are passed to the presenter unchanged.
                val latLng = _value as ZLatLng?
                with(fragment) { communicatorRef?.get()?.getLocationSearchPresenter()?.onLatLngPicked(latLng) }
            }
            else -> {
                // True gives a red confirm button. False and null both give grey.
                val isSelected = _value as Boolean?
                with(fragment) { 
        val color = if (isSelected == true) R.color.sushi_red_500 else R.color.sushi_grey_200
        confirmButton?.buttonColor = ResourceUtils.getColor(color)
    }
            }
        }
    }
}
