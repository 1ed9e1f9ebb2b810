package com.application.zomato.app

import com.zomato.commons.ZLatLng

/**
 * The app's side of the consumer kit's location link (held in c_2.i): keeps the address the user
 * picked or the one the location screens last updated, for the ordering flows to read.
 */
class ConsumerKitLocationCommunicatorImpl {

    /** One selected address as the location screens hand it over. */
    data class SelectedAddress(
        val addressId: Int,
        val latLng: ZLatLng?,
        val entityTitle: String,
        val displayTitle: String?,
        val displaySubtitle: String?,
        val entityName: String?
    )

    var selectedAddress: SelectedAddress? = null
        private set

    fun onLocationSelected(addressId: Int, latLng: ZLatLng?, entityTitle: String, displayTitle: String?, displaySubtitle: String?, entityName: String?) {
        selectedAddress = SelectedAddress(addressId, latLng, entityTitle, displayTitle, displaySubtitle, entityName)
    }

    fun onLocationUpdated(addressId: Int, latLng: ZLatLng?, entityTitle: String, displayTitle: String?, displaySubtitle: String?, entityName: String?) {
        selectedAddress = SelectedAddress(addressId, latLng, entityTitle, displayTitle, displaySubtitle, entityName)
    }
}
