package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType

/** What the quick-delivery library asks of the app that hosts it. */
interface QuickDeliveryLibCommunicator {
    /** Opens the app's address picker from [activity]. */
    fun openAddressSelection(activity: Activity, type: AddressSelectionType)

    /** The feed was pulled to refresh; the app has nothing of its own to refresh with it. */
    fun onFeedRefresh() = Unit
}
