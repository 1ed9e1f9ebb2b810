package com.zomato.commons

import java.io.Serializable

/** A latitude and longitude in degrees. */
data class ZLatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Serializable
