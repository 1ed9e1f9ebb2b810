/*
 * Kind 0 returns a picked location as the activity result, passes it to the communicator and
 * finishes. Kind 1 hands off to ConfirmLocationObserver, which opens the confirm step.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

class LocationResultObserver(val activity: LocationSearchActivity, val kind: Int = 0) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kind 1 observes the confirm step's init model.
        if (kind == 1) return ConfirmLocationObserver(activity).onChanged(value as ConfirmLocationFragment.InitModel?)
        val location = value as ZomatoLocation?
        KeyboardHelper.hideKeyboard(activity)
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("extra_zomato_location", location)
        })
        // The location must be non-null here; the result intent is set before this assertion runs.
        LocationSearchActivity.sendLocationToCommunicator(location!!)
        activity.finish()
    }
}

private class ConfirmLocationObserver(val activity: LocationSearchActivity) :
    Observer<ConfirmLocationFragment.InitModel?> {
    override fun onChanged(initModel: ConfirmLocationFragment.InitModel?) {
        // A null init model is ignored, and prepareConfirmLocation runs before
        // openConfirmLocation.
        if (initModel != null) {
            activity.prepareConfirmLocation()
            activity.openConfirmLocation(initModel)
        }
    }
}
