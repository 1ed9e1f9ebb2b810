package com.library.zomato.ordering.menucart.tracking

import java.io.Serializable

/** An item's tracking details. */
open class MenuItemTrackingDetails : Serializable
