package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import java.util.concurrent.ConcurrentHashMap

/** The location a flow (by its fulfillment type) runs at, when it differs from the app's. */
object FlowSpecificLocationManager {

    class LocationFlowParams(
        private val flowIdentifier: String?,
        private val fulfillmentType: String?,
        val location: ZomatoLocation?
    ) {
        fun getFlowIdentifier(): String? = flowIdentifier
        fun getFulfillmentType(): String? = fulfillmentType
    }

    private val flows = ConcurrentHashMap<String, LocationFlowParams>()

    @JvmStatic
    fun getLocationFlowParams(fulfillmentType: String?): LocationFlowParams? = fulfillmentType?.let { flows[it] }

    @JvmStatic
    fun getLocation(params: LocationFlowParams?): ZomatoLocation? = params?.location
}
