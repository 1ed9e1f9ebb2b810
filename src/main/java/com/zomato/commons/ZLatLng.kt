package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** A latitude and longitude in degrees. */
data class ZLatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Serializable {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    /** The same point as the maps library takes it. */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
