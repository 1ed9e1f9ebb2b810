/*
 * Reacts to values emitted to the confirm-location screen. The caseId is fixed at construction and
 * picks which branch runs for every value, so each observed stream needs its own instance. Values
 * arrive untyped and each branch casts them itself. Most branches use safe casts and drop null or
 * wrongly typed values. Branch 2 and the fallback branch use nullable casts, which pass null on
 * but throw on a non-null value of another type. Branches either update the fragment's view model
 * and views, or call the presenter reached through communicatorRef. That call is skipped when the
 * reference or its target is null.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.address.v2.models.AddressSelection
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A LiveData of type T can register this observer because Observer<Any?> accepts any value.
 */
class ConfirmLocationEventObserver(val fragment: ConfirmLocationFragment, val caseId: Int) :
    Observer<Any?> {
    override fun onChanged(_value: Any?) {
        when (caseId) {
            0 -> {
                // Only LocationPicked and AddressPicked lead anywhere. Other subtypes fall to the
                // no-op branch.
                val it = _value as? AddressSelection ?: return
                with(fragment) { 
        when (it) {
            is AddressSelection.LocationPicked -> {
                // A picked location with a null location does nothing.
                it.location?.let {
                    communicatorRef?.get()?.getLocationSearchPresenter()?.onLocationSelected(it)
                }
            }
            is AddressSelection.AddressPicked -> {
                communicatorRef?.get()?.getLocationSearchPresenter()?.onAddressPicked(it)
            }
            else -> {
                //no-op
            }
        }
    }
            }
            1 -> {
                val it = _value as? String ?: return
                with(fragment) { 
        // The fragment must be added, so that activity and context can be used to hide the
        // keyboard and show the toast. Otherwise the message is dropped.
        if (isAdded) {
            KeyboardHelper.hideKeyboard(activity)
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }
            }
            2 -> {
                // Null is forwarded, so the view model must handle a cleared pin.
                val it = _value as PinLocationInfo?
                with(fragment) { viewmodel.onPinLocationChanged(it) }
            }
            3 -> {
                val it = _value as? Boolean ?: return
                with(fragment) { 
        viewmodel.setSearchVisible(it)
    }
            }
            4 -> {
                val it = _value as? UpdateLocationPromptFragment.LocationPromptInitModel ?: return
                with(fragment) { communicatorRef?.get()?.showLocationPrompt(it) }
            }
            5 -> {
                // The emitted value is ignored, so any emission hides the progress indicator.
                with(fragment) { communicatorRef?.get()?.setProgressVisible(false) }
            }
            else -> {
                // Runs for caseId 6 and for any other id not listed above.
                val it = _value as ButtonData?
                with(fragment) { 
        bottomButton?.setButtonData(it)
        // Null hides the bottom button and gives the confirm button 16-dimen bottom padding. Any
        // ButtonData shows the bottom button and shrinks that padding to the 8 dimen.
        if (it == null) {
            bottomButton?.visibility = View.GONE
            ViewUtils2.setPaddingDimens(
                confirmButton, null, null, null, R.dimen.nitro_vertical_padding_16
            )
        } else {
            bottomButton?.visibility = View.VISIBLE
            ViewUtils2.setPaddingDimens(
                confirmButton, null, null, null, R.dimen.nitro_vertical_padding_8
            )
        }
    }
            }
        }
    }
}
