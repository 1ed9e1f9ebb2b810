package com.daldelia.quickdelivery

import android.app.Activity
import android.content.Intent
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/** The app's side of the quick-delivery library. */
object QuickDeliveryLibCommunicatorImpl : QuickDeliveryLibCommunicator {
    /** After a logout the library is set up again for the next user. */
    @JvmStatic
    fun onLogout() {
        QuickDeliveryInit.isInitialized = false
    }

    /** The app's location search, started for a result; the type's source goes with it as "source". */
    override fun openAddressSelection(activity: Activity, type: AddressSelectionType) {
        val intent = Intent().setClassName(activity, "com.zomato.library.locations.search.ui.LocationSearchActivity")
            .putExtra("config", LocationSearchActivityStarterConfig())
            .putExtra("source", type.source)
        activity.startActivityForResult(intent, REQUEST_ADDRESS_SELECTION)
    }

    const val REQUEST_ADDRESS_SELECTION = 1001
}
