package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.tracking.MenuItemTrackingDetails
import java.io.Serializable

/**
 * A menu item's impressions, kept until they are sent: each time it was on screen
 * ([listOfTimeStamps]), the item and its category, how many items had been viewed, its state and
 * subtitle, where it was listed and the customisation it came preloaded with.
 */
class ItemTimeStampData(
    var itemId: String? = null,
    var categoryName: String? = null,
    val listOfTimeStamps: ArrayList<TimeStampData?>? = ArrayList(),
    var itemsViewedCount: Int? = null,
    var itemState: String? = null,
    var itemDisplaySubtitle: String? = null,
    var itemListingSource: String? = null,
    var preloadedCustomisation: PreviousOrderItem? = null,
    var itemTrackingDetails: MenuItemTrackingDetails? = null,
) : Serializable
