package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * How the location picker starts: the address to edit, the map to open on, where it was opened
 * from and how it shows. It travels in the picker's intent and its fragments' arguments.
 */
class LocationSearchActivityStarterConfig @JvmOverloads constructor(
    var userAddress: UserAddress? = null,
    var mapConfig: MapConfig? = null,
    var source: LocationSearchSource? = null,
    var resId: Int? = null,
    var isLocationFullScreen: Boolean = false
) : Serializable {

    constructor(searchType: SearchType) : this() {
        this.searchType = searchType
    }

    var searchType: SearchType = SearchType.DEFAULT

    /** The location session the picker's events carry. */
    var sessionId: String = LocationSessionHandler.getSessionId()

    var extraTrackingData: String? = null

    var isNewUserFlow: Boolean = false

    var isNewAddAddressFlowEnabled: Boolean = false

    var confirmUserDismissOnAddAddress: Boolean = true

    /** The address being added, handed back when the confirm step updates it. */
    var addAddressModel: Serializable? = null

    /** The picker's flow (set by the picker before it opens the save-address step). */
    var locationFlowType: String? = null

    /** The map step's starting point: a location, or the saved address it stands for. */
    class MapConfig(var zomatoLocation: ZomatoLocation? = null) : Serializable {
        var userAddress: UserAddress? = null
            private set

        fun setUserAddress(address: UserAddress?) {
            userAddress = address
            if (address != null) zomatoLocation = ZomatoLocationDataMapper.fromUserAddress(address)
        }
    }
}
