package com.zomato.library.locations.address.v2.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** What loading an address screen's data gave: the server's [response], or the [throwable] it failed with. */
data class AddressLoadResult(val response: AddressLoadResponse? = null, val throwable: Throwable? = null) {

    data class AddressLoadResponse(
        @SerializedName("tracking_config") @Expose val trackingConfig: TrackingConfig? = null
    ) : Serializable

    /** The tracking the screen sends when its map shows and closes. */
    data class TrackingConfig(
        @SerializedName("map_tracking_data") @Expose val mapTrackingData: List<TrackingData>? = null
    ) : Serializable
}
