/*
 * Closes the search screen with a chosen address. Kind 0 sets it as the activity result, forwards
 * its location for the quick grocery source and finishes; kind 1 only shows progress.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.library.locations.address.v2.AddressResultModel

class AddressResultObserver(val activity: LocationSearchActivity, val kind: Int = 0) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kind 1 observes the address-selected event, which turns progress on.
        if (kind == 1) return ProgressEventObserver(activity).onChanged(null)
        val addressResponse = value as AddressResultModel?
        KeyboardHelper.hideKeyboard(activity)
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("extra_user_address", addressResponse)
        })
        // value must be non-null here; a null reaches this assertion after the result intent has
        // already been set.
        addressResponse!!
        if (activity.model.config.source == LocationSearchSource.QUICK_GROCERY) {
            addressResponse.zomatoLocation?.let { LocationSearchActivity.sendLocationToCommunicator(it) }
        }
        activity.finish()
    }
}

/**
 * Ignores the event's value; its one effect is turning on the activity's progress indicator.
 */
private class ProgressEventObserver(val activity: LocationSearchActivity) :
    Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        activity.setProgressVisible(true)
    }
}
