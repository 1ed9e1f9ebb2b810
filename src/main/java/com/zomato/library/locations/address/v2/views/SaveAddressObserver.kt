/*
 * Applies two kinds of LiveData values to a SaveAddressFragment, chosen by caseId. Case 0 sets the
 * screen title. Any other case starts a location search through the fragment's communicator.
 */
package com.zomato.library.locations.address.v2.views

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

class SaveAddressObserver(val fragment: SaveAddressFragment, val caseId: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (caseId) {
            0 -> {
                val text = data as String?
                if (!TextUtils.isEmpty(text)) {
                    fragment.binding.maplessToolbarText.text = text
                    fragment.title.setText(text)
                    fragment.locationHeaderSeperator.visibility = View.GONE
                }
            }
            else -> {
                data as LocationSearchActivityStarterConfig?
                if (data != null)
                    fragment.communicator.startLocationSearch(data)
            }
        }
    }

}
